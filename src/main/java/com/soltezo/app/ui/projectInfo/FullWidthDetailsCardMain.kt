/*
 * Renders one project item as a flat, full-width card with an optional leading icon beside a
 * column of up to three text lines. The icon comes from item.iconMap.primary, mapped to a
 * drawable, and the lines come from the primary, secondary and tertiary slots of item.textMap.
 * Every link in these chains is nullable, and any missing piece simply drops its element instead
 * of leaving a blank space. The function keeps no state, so each recomposition depends only on the
 * item passed in.
 */
package com.soltezo.app.ui.projectInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soltezo.app.R
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.database.model.enums.ProjectIcon
import com.soltezo.app.ui.compose.theme.rmneue

@Composable
fun FullWidthDetailsCardMain(item: ProjectItem) {
    // The padding sits in the modifier given to Card, so it lies outside the card's shape and
    // background and acts as a margin; with zero elevation, only the elevated background colour
    // marks the card out.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.background_elevated)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Alignment.Top keeps the icon level with the first text line rather than centred on the
        // whole column.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 12.dp, end = 30.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Optional primary icon shown before the text column.
            val primaryRes: Int? = item.iconMap?.primary?.let { icon ->
                when (icon) {
                    // This when is exhaustive over ProjectIcon with no else branch, so a new enum
                    // constant will not compile until it is mapped here.
                    ProjectIcon.PIN -> R.drawable.ic_cds_pin_24
                    ProjectIcon.TREE -> R.drawable.ic_cds_tree_24
                    ProjectIcon.HEART -> R.drawable.ic_cds_heart_24
                    ProjectIcon.WIND -> R.drawable.ic_status_wind
                    ProjectIcon.PARTY -> R.drawable.ic_cds_celebrate_32
                    ProjectIcon.BOOKMARK -> R.drawable.ic_cds_save_24
                    ProjectIcon.CALENDAR -> R.drawable.ic_cds_calendar_32
                    // Both cases give null, so no icon and no 8dp gap appear. For example, TREE
                    // shows ic_cds_tree_24 tinted with primary_accent, while PROFILE leaves the
                    // text starting at the row's 8dp start padding.
                    ProjectIcon.PROFILE, ProjectIcon.UNKNOWN -> null
                }
            }
            primaryRes?.let {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    // 8dp gap between icon and text column.
                    modifier = Modifier.padding(end = 8.dp),
                    tint = colorResource(R.color.primary_accent)
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A line is drawn only when textMap, its slot and its text are all non-null. If
                // the primary line is missing, the secondary line still keeps its 2dp top padding,
                // so the column starts 2dp lower.
                item.textMap?.primary?.text?.let {
                    Text(
                        text = it,
                        color = colorResource(R.color.text_primary),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                item.textMap?.secondary?.text?.let {
                    Text(
                        text = it,
                        // 2dp vertical gap between primary, secondary,
                        // and tertiary lines.
                        modifier = Modifier.padding(top = 2.dp),
                        color = colorResource(R.color.text_primary),
                        style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold,
                            fontFamily = rmneue, letterSpacing = (-0.01).sp)
                    )
                }
                item.textMap?.tertiary?.text?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 2.dp),
                        color = colorResource(R.color.text_secondary),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
