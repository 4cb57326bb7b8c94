/*
 * Represents a polynomial over a GaloisField with coefficients stored highest degree first,
 * normalised so that the leading coefficient is nonzero unless the polynomial is zero. Addition,
 * which is also subtraction here, XORs coefficients aligned at the constant term, and toString
 * prints coefficients as powers of the generator.
 */
package galois;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no constant term, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // Input that is already normalised is kept as given, so later changes to the caller's
            // array show through.
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        GaloisField field = other.field;
        GaloisField thisField = this.field;
        if (!thisField.equals(field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // After normalisation, a zero leading coefficient means the zero polynomial, which is the
        // additive identity.
        if (this.coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // High-order terms found only in the longer polynomial are copied unchanged; for example
        // [1,2,3] + [4,5] gives [1, 2^4, 3^5] = [1, 6, 6].
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // Rebuilt through the constructor so that cancelled leading terms are stripped; for
        // example [1,2] + [1,3] gives [0,1], normalised to [1].
        return new GaloisPoly(thisField, sumDiff);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            // Maps degree to array index, since index 0 holds the highest degree.
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is omitted before x but printed for the constant term; in
                // QR_CODE_FIELD_256 coefficient 2 has log 1 and prints as a, so [1, 0, 2] reads
                // x^2 + a.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int exponent = galoisField.logTable[coefficient];
                    if (exponent == 0) {
                        result.append('1');
                    } else if (exponent == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
