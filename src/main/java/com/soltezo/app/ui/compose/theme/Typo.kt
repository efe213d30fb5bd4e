/*
 * Defines the app's type scale. One font family is built from five weight-specific font files, and
 * a Material 3 Typography points each style it overrides at that family.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.soltezo.app.R

/**
 * A style picks the face whose weight matches its fontWeight. A weight not listed here, such as
 * Medium, falls back to the nearest listed face under Compose's font matching.
 */
val rmneue = FontFamily(
    Font(R.font.rmneue_regular, FontWeight.Normal),
    Font(R.font.rmneue_light, FontWeight.Light),
    Font(R.font.rmneue_semi_bold, FontWeight.SemiBold),
    Font(R.font.rmneue_bold, FontWeight.Bold),
    Font(R.font.rmneue_black, FontWeight.Black),
)

/**
 * Slots not passed here, such as displayLarge, titleSmall and bodySmall, keep the Material
 * defaults and so do not use rmneue. The scale is uneven: titleMedium (10sp, bold, widened
 * spacing) is smaller than titleLarge (14sp), and labelLarge shares bodyLarge's 17/24 size but is
 * SemiBold. headlineSmall sets no lineHeight, so it uses the font's own line height.
 */
val typo = Typography(
    headlineLarge = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Bold,
        fontSize = 40.sp,
        lineHeight = 42.sp
    ),

    headlineMedium = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Bold,
        fontSize = 34.sp,
        lineHeight = 38.sp
    ),

    headlineSmall = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp
    ),

    titleLarge = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    ),

    titleMedium = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        lineHeight = 14.sp,
        letterSpacing = 0.08.sp
    ),

    bodyLarge = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.01).sp
    ),

    bodyMedium = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp
    ),
    
    labelLarge = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.SemiBold,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.01).sp
    ),

    labelMedium = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 18.sp
    ),

    labelSmall = TextStyle(
        fontFamily = rmneue,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )
)
