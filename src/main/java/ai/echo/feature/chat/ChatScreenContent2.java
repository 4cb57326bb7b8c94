/*
 * Holds every input of the chat screen and, when invoked with a composer, forwards all of them
 * unchanged to ChatContentKt.ChatContent. The class has no logic of its own: the constructor
 * copies each argument into a final field, and invoke passes those fields back out in the same
 * order, adding only the composer and a computed flag. Many fields share a type, such as the long
 * run of Function0 callbacks, so the positional order in the constructor, the fields and the
 * ChatContent call must stay aligned. Swapping two same-typed arguments still compiles but wires
 * the wrong handler.
 */
package ai.echo.feature.chat;

import ai.echo.app.navigation.NavigationAction;
import ai.echo.config.EchoAppConfig;
import ai.echo.core.ui.component.AttachmentState;
import ai.echo.core.ui.component.ComponentType;
import ai.echo.core.ui.component.MessageInputState;
import ai.echo.core.ui.component.SpeechRecognitionState;
import ai.echo.feature.chat.data.ImageSaveState;

import androidx.compose.ui.l_2;
import androidx.compose.ui.platform.g2_2;

import base.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import keyboard.KeyboardController;

import model.Conversation;
import app.chat.model.RateLimits;

import screen.ScreenScope;

import tracking.AnalyticsClient;

import uistate.ListState;
import uistate.PagerState;

import java.util.List;

public final class ChatScreenContent2 implements Function2 {
    /**
     * The conversation, passed as the first argument of ChatContent.
     */
    public final Conversation chat;
    public final List messages;
    public final MessageInputState inputState;
    public final boolean isEnabled;
    /**
     * Holds a RateLimits value despite its name and is forwarded fifth.
     */
    public final RateLimits callbacks;
    public final ComponentType theme;
    public final boolean showTopBar;
    /**
     * Typed SpeechRecognitionState although named scrollState; it is forwarded eighth, right after
     * showTopBar.
     */
    public final SpeechRecognitionState scrollState;
    public final boolean showDivider;
    public final boolean showKeyboard;
    public final ListState uiState;
    public final AttachmentState menuState;
    public final ImageSaveState imageSaveState;
    public final boolean isSelectionMode;
    public final boolean isDialogShown;
    public final boolean isBusy;
    public final PagerState drawerState;
    /**
     * From here to onCancel the fields are callbacks of three shapes, Function0, Function1 and
     * NavigationAction. They are kept in the exact order ChatContent expects.
     */
    public final Function0 onBack;
    public final NavigationAction navigator;
    public final Function0 onOpenImage;
    public final Function0 onCopyText;
    public final Function1 onSelectMessage;
    public final Function0 onRetry;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function1 onEdit;
    public final Function0 onPin;
    public final Function0 onMute;
    public final Function0 onArchive;
    /**
     * A NavigationAction, not a Function0, placed between onArchive and onSearch.
     */
    public final NavigationAction onProfile;
    public final Function0 onSearch;
    public final Function0 onClearSearch;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function0 onScrollEnd;
    public final Function0 onAttach;
    public final Function1 onReact;
    public final Function0 onReply;
    public final Function1 onForward;
    public final Function0 onSaveImage;
    public final Function1 onTitleClick;
    public final Function1 onSubtitleClick;
    public final Function0 onKeyboardOpen;
    public final Function0 onKeyboardClose;
    /**
     * A NavigationAction forwarded between onKeyboardClose and onDismiss.
     */
    public final NavigationAction onNavigateUp;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * The last six fields follow the callbacks. density is typed KeyboardController and
     * focusManager is a g2_2, so these names do not describe their types.
     */
    public final l_2 modifier;
    public final KeyboardController density;
    public final g2_2 focusManager;
    public final EchoAppConfig config;
    public final ScreenScope scope;
    /**
     * analytics is forwarded last, just before the composer and the flag.
     */
    public final AnalyticsClient analytics;

    /**
     * Each argument is stored by reference in its same-named field with no null checks. The
     * messages list is not copied, so changes the caller makes to that list are seen here.
     */
    public ChatScreenContent2(Conversation chat, List messages, MessageInputState inputState, boolean isEnabled, RateLimits callbacks, ComponentType theme, boolean showTopBar, SpeechRecognitionState scrollState, boolean showDivider, boolean showKeyboard, ListState uiState, AttachmentState menuState, ImageSaveState imageSaveState, boolean isSelectionMode, boolean isDialogShown, boolean isBusy, PagerState drawerState, Function0 onBack, NavigationAction navigator, Function0 onOpenImage, Function0 onCopyText, Function1 onSelectMessage, Function0 onRetry, Function0 onDelete, Function0 onShare, Function1 onEdit, Function0 onPin, Function0 onMute, Function0 onArchive, NavigationAction onProfile, Function0 onSearch, Function0 onClearSearch, Function0 onRefresh, Function0 onLoadMore, Function0 onScrollEnd, Function0 onAttach, Function1 onReact, Function0 onReply, Function1 onForward, Function0 onSaveImage, Function1 onTitleClick, Function1 onSubtitleClick, Function0 onKeyboardOpen, Function0 onKeyboardClose, NavigationAction onNavigateUp, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, l_2 modifier, KeyboardController density, g2_2 focusManager, EchoAppConfig config, ScreenScope scope, AnalyticsClient analytics, int flags) {
        this.chat = chat;
        this.messages = messages;
        this.inputState = inputState;
        this.isEnabled = isEnabled;
        this.callbacks = callbacks;
        this.theme = theme;
        this.showTopBar = showTopBar;
        this.scrollState = scrollState;
        this.showDivider = showDivider;
        this.showKeyboard = showKeyboard;
        this.uiState = uiState;
        this.menuState = menuState;
        this.imageSaveState = imageSaveState;
        this.isSelectionMode = isSelectionMode;
        this.isDialogShown = isDialogShown;
        this.isBusy = isBusy;
        this.drawerState = drawerState;
        this.onBack = onBack;
        this.navigator = navigator;
        this.onOpenImage = onOpenImage;
        this.onCopyText = onCopyText;
        this.onSelectMessage = onSelectMessage;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onEdit = onEdit;
        this.onPin = onPin;
        this.onMute = onMute;
        this.onArchive = onArchive;
        this.onProfile = onProfile;
        this.onSearch = onSearch;
        this.onClearSearch = onClearSearch;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onScrollEnd = onScrollEnd;
        this.onAttach = onAttach;
        this.onReact = onReact;
        this.onReply = onReply;
        this.onForward = onForward;
        this.onSaveImage = onSaveImage;
        this.onTitleClick = onTitleClick;
        this.onSubtitleClick = onSubtitleClick;
        this.onKeyboardOpen = onKeyboardOpen;
        this.onKeyboardClose = onKeyboardClose;
        this.onNavigateUp = onNavigateUp;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.density = density;
        this.focusManager = focusManager;
        this.config = config;
        this.scope = scope;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) p1;
        // changed comes from v_2.d0 with the constant 1, so it is the same on every call and does
        // not depend on p2.
        int changed = androidx.compose.runtime.v_2.d0(1);
        // Six fields are first read into locals and the rest are read directly in the call. This
        // has the same effect either way, since every field is final.
        Function0 onBack = this.onBack;
        NavigationAction navigator = this.navigator;
        NavigationAction onProfile = this.onProfile;
        NavigationAction onNavigateUp = this.onNavigateUp;
        ScreenScope scope = this.scope;
        AnalyticsClient analytics = this.analytics;
        // ChatContent receives the fields in constructor order, followed by the composer and
        // changed as its last two arguments. Its result is discarded and Unit is returned.
        ChatContentKt.ChatContent(chat, messages, inputState, isEnabled, callbacks, theme, showTopBar, scrollState, showDivider, showKeyboard, uiState, menuState, imageSaveState, isSelectionMode, isDialogShown, isBusy, drawerState, onBack, navigator, onOpenImage, onCopyText, onSelectMessage, onRetry, onDelete, onShare, onEdit, onPin, onMute, onArchive, onProfile, onSearch, onClearSearch, onRefresh, onLoadMore, onScrollEnd, onAttach, onReact, onReply, onForward, onSaveImage, onTitleClick, onSubtitleClick, onKeyboardOpen, this.onKeyboardClose, onNavigateUp, onDismiss, onConfirm, onCancel, modifier, density, focusManager, config, scope, analytics, composer, changed);
        return Unit.INSTANCE;
    }
}
