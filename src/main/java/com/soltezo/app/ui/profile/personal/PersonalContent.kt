/*
 * Renders a scrollable personal-profile screen from a PersonalState: a photo block with an edit
 * badge, then uppercase section headers, each followed by an info row. PersonalContent reads the
 * user fields, which are all null while state.user is null, and routes taps to the caller's
 * callbacks. Photo taps go to onEditPhoto, and the username and name rows report an EditType
 * through onEdit. The email row gets no click handler, so it is display-only. Header, Photo and
 * Info keep no state of their own; everything comes from their arguments.
 */
package com.soltezo.app.ui.profile.personal

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import com.soltezo.app.core.compose.common.SensitiveView
import com.soltezo.app.ui.compose.common.RouteImage
import com.soltezo.app.ui.extensions.clickableUnBounded

@Composable
fun PersonalContent(
    state: PersonalState,
    onEdit: (EditType) -> Unit,
    onEditPhoto: () -> Unit
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(colorResource(R.color.background_secondary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Photo(state.user?.image, onEditPhoto)
        Header(R.string.username)
        // When state.user is null, the row shows an empty string but stays clickable and still
        // reports USERNAME.
        Info(state.user?.basicUsername, onClick = { onEdit(EditType.USERNAME) })
        Header(R.string.name)
        Info(state.user?.fullName, onClick = { onEdit(EditType.NAME) })
        Header(R.string.email)
        Info(state.user?.email)
    }
}

/**
 * Marks the uppercased, localized label as a semantic heading, so accessibility services can move
 * from section to section.
 */
@Composable
fun Header(@StringRes stringId: Int) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { heading() }
            .padding(16.dp),
        text = stringResource(stringId).uppercase(),
        color = colorResource(R.color.text_secondary),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun Photo(image: String?, onEditPhoto: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.background_primary))
            .padding(bottom = 24.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Null and an empty string both fall back to the placeholder icon; for example, image = ""
        // shows ic_cds_profile instead of loading an image.
        if (!image.isNullOrEmpty()) {
            RouteImage(
                data = image,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(110.dp)
                    .clip(CircleShape),
            )
        } else {
            Icon(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(110.dp),
                painter = painterResource(id = R.drawable.ic_cds_profile),
                contentDescription = null,
                tint = colorResource(R.color.text_tertiary),
            )
        }

        // Edit badge overlapping the lower right of the profile picture
        Box(
            modifier = Modifier
                .padding(start = 72.dp, top = 12.dp)
                .clickableUnBounded { onEditPhoto() }
                .size(44.dp)
                .padding(6.dp)
                .clip(CircleShape)
                .background(color = colorResource(R.color.primary_accent)),
            contentAlignment = Alignment.Center
        ) {
            // Uses the same isNullOrEmpty check as the image branch above, so the badge shows a
            // pencil exactly when a photo is shown and a plus when the placeholder is shown.
            val iconId = if (!image.isNullOrEmpty()) R.drawable.ic_cds_pencil else R.drawable.ic_cds_plus

            // The badge box is 44dp, but padding(6.dp) comes before clip and background, so the
            // visible accent circle is 44 - 2 × 6 = 32dp. clickableUnBounded comes before
            // size(44.dp), so the full 44dp box takes taps. This 16dp icon sits centered in the
            // circle.
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(id = iconId),
                contentDescription = stringResource(R.string.edit_profile_image),
                tint = colorResource(R.color.text_reversed)
            )
        }
    }
}

@Composable
fun Info(text: String?, onClick: (() -> Unit)? = null) {
    // The clickable modifier is added before the padding, so taps and the ripple cover the whole
    // padded row, not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.background_primary))
            .then(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left over, so the chevron keeps its natural size
        // at the end of the row. A null text renders as an empty string.
        SensitiveView(
            modifier = Modifier.weight(1f),
            content = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = text ?: "",
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.bodyLarge
                )
            },
        )

        // This is the same null check that decides whether the row is clickable, so the chevron
        // appears only on rows that can be tapped.
        if (onClick != null) {
            Icon(
                painter = painterResource(R.drawable.ic_cds_forward_chevron),
                contentDescription = null,
                tint = colorResource(R.color.text_primary)
            )
        }
    }
}
