package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public object IssueResolutionNavGraphDirections {
    public data class ToEditQuantityFragment(
        public val selectedItemOrderItemId: String
    ) : NavDirections {
        public override val actionId: Int = R.id.to_editQuantityFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedItemOrderItemId", this.selectedItemOrderItemId)
                return result
            }
    }

    public data class ToCancelFragment(
        public val isClaimBlockingFlow: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.to_cancelFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isClaimBlockingFlow", this.isClaimBlockingFlow)
                return result
            }
    }

    public fun toEditQuantityFragment(selectedItemOrderItemId: String): NavDirections =
        ToEditQuantityFragment(selectedItemOrderItemId)

    public fun toCancelFragment(isClaimBlockingFlow: Boolean): NavDirections =
        ToCancelFragment(isClaimBlockingFlow)
}
