/*
 * Defers one of two composables behind a two-argument invoke. Both constructors fill the same
 * loosely typed fields, and arity records which constructor ran, so each branch casts the fields
 * back to the types that constructor stored.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.app.navigation.NavActionHandler;
import ai.echo.app.navigation.NavActions;

import app.chat.model.ChatMessage;

public final class NavigationContentLambda implements di.n {
  // 0 renders a generation message item, 1 renders the route.
  public final int arity;

  public final di.a_2 onClick;

  /**
   * Holds the NavActions in the route form and the ChatMessage in the item form.
   */
  public final Object navigator;

  /**
   * Holds the NavActionHandler in the route form and the item's onCallback in the item form. Both
   * are assigned to this qh.e_2 field.
   */
  public final qh.e_2 callback;

  /**
   * Holds the route modifier in the route form and the item's onChange callback in the item form.
   */
  public final Object modifier;

  /**
   * Holds the ImageGeneratorViewModel in the route form and the item modifier in the item form.
   */
  public final Object viewModel;

  public NavigationContentLambda(di.a_2 onClick, NavActions navigator, NavActionHandler callback, androidx.compose.ui.l_2 modifier, ImageGeneratorViewModel viewModel, int flags) {
    arity = 1;
    this.onClick = onClick;
    this.navigator = navigator;
    this.callback = callback;
    this.modifier = modifier;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    // A field read under the wrong arity fails its cast with ClassCastException, so arity must
    // match the constructor that filled the fields.
    switch (arity) {
      case 0:
        {
          androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o1;
          ((Integer) o2).getClass();
          int changedFlags = androidx.compose.runtime.v_2.d0(1);
          ChatMessage chatMessage = (ChatMessage) navigator;
          di.k_2 onChange = (di.k_2) modifier;
          androidx.compose.ui.o modifierElement = (androidx.compose.ui.o) viewModel;
          ImageGeneratorComposeFunctions.GenerationMessageItem(chatMessage, onClick, (di.k_2) callback, onChange, modifierElement, composer, changedFlags);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o1;
          ((Integer) o2).getClass();
          int changedFlags = androidx.compose.runtime.v_2.d0(1);
          ImageGeneratorComposeFunctions.ImageGeneratorRoute(onClick, (NavActions) navigator, (NavActionHandler) callback, (androidx.compose.ui.l_2) modifier, (ImageGeneratorViewModel) viewModel, composer, changedFlags);
          return kotlin.Unit.INSTANCE;
        }
    }
  }

  /**
   * Item form: message, onChange and itemModifier are stored in navigator, modifier and viewModel
   * respectively, matching the casts in case 0.
   */
  public NavigationContentLambda(ChatMessage message, di.a_2 onClick, di.k_2 onCallback, di.k_2 onChange, androidx.compose.ui.o itemModifier, int flags) {
    arity = 0;
    this.navigator = message;
    this.onClick = onClick;
    this.callback = onCallback;
    this.modifier = onChange;
    this.viewModel = itemModifier;
  }
}
