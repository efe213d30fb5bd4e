package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

class FocusTargetModifierNode : Modifier.Node(), ObserverNode, ModifierLocalNode {
    internal var focusStateImpl: FocusStateImpl = FocusStateImpl.Inactive

    /**
     * Collects the focus properties of the ancestors up to the nearest focus target.
     * Kind bits: 0x400 is a focus target, 0x800 a focus properties node.
     */
    internal fun fetchFocusProperties(): FocusPropertiesImpl {
        val focusProperties = FocusPropertiesImpl()
        val mNode = node
        check(mNode.isAttached)
        var ancestor: Modifier.Node? = mNode.parent
        var coordinator: LayoutNode? = requireLayoutNode()
        loop@ while (coordinator != null) {
            // The head's aggregate kind set covers this layout node's whole chain, so a chain with
            // no focus target (0x400) or focus properties node (0x800) is skipped without walking
            // it.
            if (coordinator.nodes.head.aggregateChildKindSet and 0xc00 != 0) {
                while (ancestor != null) {
                    if (ancestor.kindSet and 0xc00 != 0) {
                        if (ancestor.kindSet and 0x400 != 0) {
                            // Stop at the nearest ancestor focus target, so properties above it
                            // are never applied to this node.
                            break@loop
                        }
                        check(ancestor is FocusPropertiesModifierNode)
                        ancestor.modifyFocusProperties(focusProperties)
                    }
                    ancestor = ancestor.parent
                }
            }
            coordinator = coordinator.parent
            // Each parent layout node is walked from its tail upward, so every node in its chain
            // is visited.
            ancestor = coordinator?.nodes?.tail
        }
        return focusProperties
    }

    internal fun invalidateFocus() {
        if (focusStateImpl == Active || focusStateImpl == Captured) {
            lateinit var focusProperties: FocusProperties
            // Reads are observed so that a later change to any state read while collecting
            // properties calls onObservedReadsChanged.
            observeReads {
                focusProperties = fetchFocusProperties()
            }
            // Clear focus if the component is no longer allowed to have focus.
            if (!focusProperties.canFocus) {
                requireOwner().focusOwner.clearFocus(force = true)
            }
        }
    }

    override fun onObservedReadsChanged() {
        val previousFocusState = focusStateImpl
        invalidateFocus()
        // Clearing focus above may change the state, and focus event nodes are refreshed only when
        // it did.
        if (previousFocusState != focusStateImpl) refreshFocusEventNodes()
    }

    override fun onReset() {
        when (focusStateImpl) {
            Active, Captured -> {
                // Clear the focus held by this node.
                requireOwner().focusOwner.clearFocus(force = true)
            }

            ActiveParent -> {
                scheduleInvalidationForFocusEvents()
                // The reset node drops back to Inactive after its ancestors' event nodes are told
                // to update.
                focusStateImpl = Inactive
            }

            Inactive -> scheduleInvalidationForFocusEvents()
        }
    }

    /**
     * This function determines which focusEventListeners need to be updated with a new
     * FocusState. For example: if this node is removed from the component hierarchy, we must
     * update all the focusEventListeners between this node and the root of the hierarchy.
     *
     * This is done by moving up the tree from this focus modifier towards the root and calling
     * invalidate on all the nodes with FocusEvent modifiers.
     * Kind bits: 0x400 is a focus target, 0x1000 a focus event node; focus targets are skipped.
     */
    internal fun scheduleInvalidationForFocusEvents() {
        check(node.isAttached)

        var ancestor: Modifier.Node? = node.parent
        var coordinator: LayoutNode? = requireLayoutNode()
        while (coordinator != null) {
            // 0x1400 also includes focus targets, so a chain is walked when it has focus event
            // nodes or focus targets.
            if (coordinator.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
                while (ancestor != null) {
                    // Nodes that are themselves focus targets are skipped even if they also carry
                    // the focus event bit.
                    if (ancestor.kindSet and 0x1400 != 0 && ancestor.kindSet and 0x400 == 0) {
                        check(ancestor is FocusEventModifierNode)
                        requireOwner().focusOwner.scheduleInvalidation(ancestor)
                    }
                    ancestor = ancestor.parent
                }
            }
            coordinator = coordinator.parent
            ancestor = coordinator?.nodes?.tail
        }
    }

    object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        override fun update(node: FocusTargetModifierNode): FocusTargetModifierNode {
            // The element has no parameters, so the existing node is reused unchanged.
            return node
        }

        override fun hashCode(): Int {
            // The element is a single object compared by identity, so a fixed hash code is
            // consistent with equals.
            return 1739042953
        }

        override fun equals(other: Any?): Boolean {
            return other === this
        }
    }
}
