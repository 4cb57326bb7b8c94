/*
 * Holds four static a_2 values, set once in the static initialiser, each built from one
 * ChatOverlayLambdas instance, a fixed number and false.
 */
package ai.echo.feature.chat;

import androidx.compose.runtime.internal.a_2;

public abstract class ChatComposableSlots {
	public static final a_2 EmptyStateSlot;
	public static final a_2 LoadingSlot;
	public static final a_2 ErrorSlot;
	public static final a_2 AdUnavailableSlot;

	static {
		// Pairings by the code: EmptyStateSlot takes snackbar, LoadingSlot takes unknownErrorCard,
		// ErrorSlot takes messageLengthErrorCard and AdUnavailableSlot takes policyViolationCard.
		ChatOverlayLambdas lambdas = ChatOverlayLambdas.snackbar;
		EmptyStateSlot = new a_2(-1939589232, lambdas, false);
		ChatOverlayLambdas unknownErrorLambdas = ChatOverlayLambdas.unknownErrorCard;
		LoadingSlot = new a_2(-1072457266, unknownErrorLambdas, false);
		ChatOverlayLambdas messageLengthLambdas = ChatOverlayLambdas.messageLengthErrorCard;
		ErrorSlot = new a_2(-1020627273, messageLengthLambdas, false);
		ChatOverlayLambdas policyViolationLambdas = ChatOverlayLambdas.policyViolationCard;
		AdUnavailableSlot = new a_2(-1936524458, policyViolationLambdas, false);
	}
}
