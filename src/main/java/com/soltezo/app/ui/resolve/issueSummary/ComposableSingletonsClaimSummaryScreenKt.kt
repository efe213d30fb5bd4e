/*
 * Keeps a top-level composable lambda that draws the close icon with its localized "close"
 * description, the text-primary tint and 14 dp padding. Because it is a single stored value, every
 * caller passes the same lambda instance as icon content.
 */
package com.soltezo.app.ui.resolve.issueSummary

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.Dimens
import androidx.compose.ui.res.stringResource

val `lambda-1`: @Composable() (() -> Unit) = {
    val buttonPadding = Dimens.buttonPadding
    Icon(
        painter = painterResource(R.drawable.ic_cds_close),
        contentDescription = stringResource(R.string.close),
        modifier = Modifier
            .padding(14.dp),
        tint = colorResource(id = R.color.text_primary)
    )
}
