package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbBranding
import com.syvinor.shake.internal.domain.models.Branding

internal class BrandingMapper {
    fun toBranding(dbBranding: DbBranding?): Branding = Branding(dbBranding?.color ?: "", dbBranding?.slogan ?: "")
    fun toDbBranding(branding: Branding): DbBranding = DbBranding(color = branding.color, slogan = branding.slogan)
}
