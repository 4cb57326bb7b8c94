/*
 * Builds a finite field with size elements from a primitive polynomial, precomputing exponent and
 * logarithm tables so that multiplication becomes two lookups and an index sum.
 */
package galois;

public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD_256;

    public final int[] expTable;
    public final GaloisPoly zero;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] logTable;

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x409, 1024, 1);
        new GaloisField(0x43, 64, 1);
        new GaloisField(0x13, 16, 1);
        QR_CODE_FIELD_256 = new GaloisField(0x11D, 256, 0);
        new GaloisField(0x12D, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Powers of the generator, reduced by the primitive polynomial
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                // Example for 0x11D, size 256: 0x80 doubles to 0x100, and XOR with 0x11D then
                // masking gives 0x1D, the next power.
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Logarithms are the inverse of the exponent table
        for (int i = 0; i < size - 1; i++) {
            // Stops before the last power, which wraps back to 1 and would overwrite the log of 1
            // with a nonzero value; logTable[0] stays 0 and is never a valid logarithm.
            this.logTable[this.expTable[i]] = i;
        }
        int[] coeffs = {0};
        this.zero = new GaloisPoly(this, coeffs);
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        int logA = this.logTable[a];
        int logB = this.logTable[b];
        // Exponents add modulo size-1, the order of the multiplicative group; in GF(256), logs 200
        // and 100 give 300 % 255 = 45.
        int sum = (logA + logB) % (this.size - 1);
        return this.expTable[sum];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GF(0x");
        sb.append(Integer.toHexString(this.primitive));
        sb.append(',');
        sb.append(this.size);
        sb.append(')');
        return sb.toString();
    }
}
