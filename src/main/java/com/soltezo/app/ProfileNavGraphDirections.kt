package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public object ProfileNavGraphDirections {
    /**
     * projectId falls back to the literal "default" when none is given, so the key is always present.
     */
    class ToCarbonOffsetProjectDetails(
        public val projectId: String = "default",
    ) : NavDirections {
        public override val actionId: Int = R.id.to_carbonOffsetProjectDetails

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("projectId", this.projectId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCarbonOffsetProjectDetails) return false
            if (this.projectId != other.projectId) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            // With a single field and a start of 0, the hash equals projectId.hashCode().
            result = 31 * result + (projectId.hashCode())
            return result
        }

        public override fun toString(): String = "ToCarbonOffsetProjectDetails(projectId=${projectId})"
    }
}
