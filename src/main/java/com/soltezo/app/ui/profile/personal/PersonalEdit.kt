package com.soltezo.app.ui.profile.personal

import androidx.compose.foundation.ExperimentalLayoutApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * Scrolls the element into view when it gains focus while the keyboard is shown. With a source,
 * focus is read from it; with null, from focus events.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.bringIntoViewOnFocus(source: MutableInteractionSource?): Modifier  = composed {
    // Stays null until the first layout pass.
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val isKeyboardVisible = WindowInsets.isImeVisible

    // 2. 收集焦点状态（兼容 key-tap 和直接传 null 的情况）
    val focused = source?.collectIsFocusedAsState()?.value ?: false

    // Without an interaction source, react to focus events directly.
    val bringIntoViewModifier = if (source == null) {
        val scope = rememberCoroutineScope()
        Modifier.onFocusEvent {
            if (it.isFocused && isKeyboardVisible) {
                scope.launch {
                    // bringIntoView is a suspend call and the focus callback is not, so it needs
                    // this scope. Null bounds before the first layout mean the whole element.
                    bringIntoViewRequester.bringIntoView(layoutCoordinates.value?.boundsInParent())
                }
            }
        }
    } else Modifier

    // LaunchedEffect for isFocused
    if (focused && isKeyboardVisible) {
        // Keyed on Unit, so it runs once each time focus and keyboard become true together, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            bringIntoViewRequester.bringIntoView(layoutCoordinates.value?.boundsInParent())
        }
    }

    // 5. 构造最终 Modifier：核心在于 onGloballyPositioned 的使用
    Modifier
        // 使用回调获取元素坐标
        .onGloballyPositioned { coordinates ->
            layoutCoordinates.value = coordinates
        }
        // 绑定请求器，后续可通过 bringIntoViewRequester.bringIntoView() 触发滚动
        .bringIntoViewRequester(bringIntoViewRequester)
        .then(bringIntoViewModifier)
}
