/*
 * Shows a dialog that fills its available size and lists the given countries under a title.
 * Tapping a row passes that CountryCode to onItemSelected, and a dismiss request calls onDismiss.
 * CountrySelectorDialog builds the frame and a lazy list with one item per country. CountryItem
 * draws each item as a narrow flag column beside a name-and-code label. Picking a row does not
 * close the dialog by itself; closing is left to the caller through its callbacks.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.soltezo.app.R
import com.soltezo.app.resolve.model.CountryCode
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource

@Composable
fun CountrySelectorDialog(
    countries: List<CountryCode>,
    onDismiss: Function0<Unit>,
    onItemSelected: Function1<CountryCode, Unit>,
) {
    // onDismiss runs only when the dialog window asks to be dismissed, such as by a back press or
    // an outside tap; selecting an item never triggers it.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The background comes before the size modifiers, so the rounded colored shape covers the
        // full height and width the column takes inside the dialog.
        Column(
            modifier =
            Modifier
                .background(
                    color = colorResource(id = R.color.background_primary),
                    shape = RoundedCornerShape(6.dp)
                )
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.select_a_country),
                modifier = Modifier.padding(top = 24.dp),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.h4
            )
            // The padding is inside the column, so the list starts below the title and is inset
            // 24dp on every side.
            LazyColumn(modifier = Modifier.padding(24.dp)) {
                // Each country becomes its own item in list order. An empty list leaves only the
                // title, and duplicate entries show as separate rows because no keys are given.
                for (country in countries) {
                    item { CountryItem(country, onItemSelected) }
                }
            }
        }
    }
}

@Composable
private fun CountryItem(code: CountryCode, onItemClicked: (CountryCode) -> Unit) {
    // clickable comes before the vertical padding, so the 12dp above and below each row also
    // respond to taps.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(code) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.2 and 0.8 split the row width, so a 300dp row gives the right-aligned flag
        // 60dp and the label 240dp.
        Text(
            text = code.getFlag(),
            modifier = Modifier.weight(0.2f),
            style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.End)
        )
        // The label joins the name and code as "name (code)", so a name X with code Y shows as "X
        // (Y)".
        Text(
            text = "${code.name} (${code.code})",
            modifier = Modifier.weight(0.8f).padding(start = 8.dp),
            color = colorResource(id = R.color.text_primary),
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start)
        )
    }
}
