/*
 * Builds an order search screen from a view model's UI state. OrderSearchMain collects that state
 * and passes its fields, along with references to the view model's search, load-more and
 * order-click methods, into OrderSearchContent. OrderSearchContent draws a search field, then
 * either a vertically centered summary when both result lists are empty or a scrolling list of
 * current orders, a past-orders heading, past orders and a closing summary. Typing a term of three
 * or more characters fires a search flagged false, while the search icon and the keyboard search
 * action fire one flagged true. A loading indicator is layered over the content while the state
 * asks for it.
 */
package com.soltezo.app.ui.orderSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.SmallPrimaryButton
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.textfield.CDSTextField
import com.soltezo.app.ui.compose.theme.rmneue
import com.soltezo.app.ui.map.ordertracker.ui.OrderInfoRow
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel
import java.util.Date

/**
 * Shows a centered summary line built from the order count, search term and oldest date, an
 * optional load-more button, and a fixed 12dp gap at the bottom.
 */
@Composable
internal fun LoadMoreSection(
    onLoadMore: () -> Unit,
    showLoadMore: Boolean,
    orderCount: Int,
    searchTerm: String,
    oldestDate: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The string resource is formatted with three arguments in this order: count, term, date.
        Text(
            text = stringResource(R.string.showing_x_orders_for_y_since_date, orderCount, searchTerm, oldestDate),
            color = colorResource(R.color.text_secondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp)
        )

        // When this is false, only the button is left out; the summary text and bottom spacer
        // still appear.
        if (showLoadMore) {
            SmallPrimaryButton(
                text = stringResource(R.string.load_more_button_text),
                onClick = onLoadMore,
                modifier = Modifier.padding(top = 12.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Keeps the text being typed in local state and leaves the results and all search calls to the
 * caller.
 */
@Composable
internal fun OrderSearchContent(
    onSearch: (String, Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onOrderClick: (String, Date, Int, Boolean) -> Unit,
    currentOrders: List<TrackerCellModel.OrderTrackerModel>?,
    pastOrders: List<OrderSearchPastOrderModel>?,
    lastSearchedTerm: String,
    showMoreButtonVisible: Boolean,
    oldestDate: String,
) {
    val listState = rememberLazyListState()
    // Because remember has no key, lastSearchedTerm only seeds the field on first composition;
    // later changes to it do not overwrite what the user has typed.
    var searchTerm by remember { mutableStateOf(lastSearchedTerm) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.background_primary)),
        horizontalAlignment = Alignment.Start
    ) {
        val hint = stringResource(R.string.search_order_prompt)
        CDSTextField(
            value = searchTerm,
            onValueChange = {
                searchTerm = it
                if (it.length >= 3) {
                    // Every keystroke that leaves three or more characters triggers a search. For
                    // example, "ab" makes no call, "abc" calls onSearch("abc", false), and
                    // deleting back down to "ab" makes no call.
                    onSearch(searchTerm, false)
                }
            },
            label = hint,
            trailingIcon = {
                Icon(
                    painterResource(R.drawable.ic_cds_search),
                    stringResource(R.string.search),
                    modifier = Modifier.clickable {
                        // This and the keyboard action submit with true whatever the term's
                        // length, including terms shorter than three characters.
                        onSearch(searchTerm, true)
                    },
                    tint = colorResource(R.color.text_primary)
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            onSearchKeyboardAction = { onSearch(searchTerm, true) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(R.color.entry_field))
                .padding(start = 12.dp)
        )

        // If either list is null, composition stops here and only the search field is drawn.
        if (currentOrders == null || pastOrders == null) return
        // With no results, the two weight(1f) spacers share the leftover height equally, so the
        // summary with a count of 0 sits centered vertically below the field.
        if (currentOrders.isEmpty() && pastOrders.isEmpty()) {
            // zero results, show spacer for layout
            Spacer(modifier = Modifier.weight(1f))
            LoadMoreSection(
                onLoadMore = onLoadMore,
                showLoadMore = showMoreButtonVisible,
                orderCount = 0,
                searchTerm = lastSearchedTerm,
                oldestDate = oldestDate,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 24.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // weight(1f) makes the list fill the height left below the search field.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = listState
            ) {
                // Current and past rows share one LazyColumn, so each orderId has to be unique
                // across both lists, because lazy list keys must not repeat.
                itemsIndexed(
                    currentOrders,
                    key = { _, item -> item.orderId }
                ) { index, order ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                            .background(
                                color = colorResource(R.color.background_secondary),
                                shape = RoundedCornerShape(6.dp)
                            ).clickable {
                                // The index is the position within currentOrders, and false marks
                                // the order as current.
                                onOrderClick(order.orderId, order.orderDate, index, false)
                            }
                    ) {
                        OrderInfoRow(model = order)
                    }
                }
                // The past-orders heading and rows only appear when there is at least one past
                // order.
                if (pastOrders.isNotEmpty()) {
                    item {
                        // The heading gets 32dp of top padding when current orders sit above it
                        // and 16dp when it is the first item.
                        Text(
                            text = stringResource(R.string.past_orders),
                            color = colorResource(R.color.text_secondary),
                            style = TextStyle(
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = rmneue,
                                letterSpacing = (-0.01).sp
                            ),
                            modifier = Modifier
                                .padding(
                                    start = 24.dp,
                                    top = if (currentOrders.isNotEmpty()) 32.dp else 16.dp
                                )
                        )
                    }
                    // itemsIndexed counts from 0 again here, so a past order's index is its
                    // position within pastOrders, not within the whole list.
                    itemsIndexed(
                        pastOrders,
                        key = { _, item -> item.orderId }
                    ) { index, order ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                        ) {
                            // Past rows pass true as the last argument to onOrderClick, which
                            // separates them from current rows that may have the same index.
                            OrderSearchPastOrderResult(
                                model = order,
                                onClick = {
                                    onOrderClick(order.orderId, order.orderDate, index, true)
                                }
                            )
                        }
                    }
                }

                // The summary is the last list item, so it scrolls with the results. Its count is
                // the total of both lists; for example, 3 current and 5 past orders give 8.
                item {
                    LoadMoreSection(
                        onLoadMore = onLoadMore,
                        showLoadMore = showMoreButtonVisible,
                        orderCount = pastOrders.size + currentOrders.size,
                        searchTerm = lastSearchedTerm,
                        oldestDate = oldestDate,
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to OrderSearchContent and adds the loading overlay.
 */
@Composable
fun OrderSearchMain(viewModel: OrderSearchViewModel) {
    // Each new uiState value recomposes this function with the latest fields.
    val state by viewModel.uiState.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The method references have to match the parameter types: startSearch takes (String,
        // Boolean), loadMore takes no arguments, and handleOrderClicked takes (String, Date, Int,
        // Boolean).
        OrderSearchContent(
            onSearch = viewModel::startSearch,
            onLoadMore = viewModel::loadMore,
            onOrderClick = viewModel::handleOrderClicked,
            currentOrders = state.currentOrders,
            pastOrders = state.pastOrders,
            lastSearchedTerm = state.lastSearchedTerm,
            showMoreButtonVisible = state.showMoreButtonVisible,
            oldestDate = state.oldestDate
        )
        // The indicator is declared after the content in the Box, so it is drawn on top, centered.
        // The content underneath stays composed.
        if (state.showLoading) {
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
