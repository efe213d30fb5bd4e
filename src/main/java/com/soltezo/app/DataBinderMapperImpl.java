/*
 * Turns an inflated layout's root view into the matching data-binding object for this app's
 * layouts. A static SparseIntArray maps each R.layout value to an internal id from 1 to 194.
 * getDataBinder looks that id up, requires the root view to carry a tag, and picks one of two
 * switch methods from (id - 1) / 50. The chosen case accepts only the exact "layout/<name>_0"
 * string for its layout, then either calls a two-argument constructor or collects the layout's
 * views into an array, builds the binding from them, clears view tags, attaches the binding to the
 * root and invalidates it. A wrong tag throws IllegalArgumentException, and an unknown layout id
 * yields null. collectDependencies lists four further mappers to consult beside this one.
 */
package com.soltezo.app;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltezo.app.databinding.ActivityMainBindingImpl;
import com.soltezo.app.databinding.AnalyticsInspectorBinding;
import com.soltezo.app.databinding.AnalyticsInspectorBindingImpl;
import com.soltezo.app.databinding.AnalyticsInspectorItemBindingImpl;
import com.soltezo.app.databinding.CardViewAmazonStatusBindingImpl;
import com.soltezo.app.databinding.CardViewOrderNewUiBindingImpl;
import com.soltezo.app.databinding.DialogForgotPasswordBindingImpl;
import com.soltezo.app.databinding.DiscoverBadgeLayoutBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerButtonContainerBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerCategoryGridBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerDefaultBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerFeaturedCarouselBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerFullFeaturedBrandCarouselBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerGroupedTopicBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerProductImageCarouselBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerStoryHorizontalGalleryBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerTiledTopicBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerTrendingCarouselBindingImpl;
import com.soltezo.app.databinding.DiscoverContainerTwoColVertMosaicBindingImpl;
import com.soltezo.app.databinding.DiscoverCustomSearchBindingImpl;
import com.soltezo.app.databinding.DiscoverEmptyTrendingItemBindingImpl;
import com.soltezo.app.databinding.DiscoverExpandableTextParagraphBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaBrandCollectionCardBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaBrandItemBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaBrandItemSmallBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaCaptionImageBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaCaptionImageExpandableBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaCategoryBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaCenteredTextItemBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaCircularButtonBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaFeedFooterBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaFullScreenProductBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaHeaderBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaIconHeaderBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaLandscapeSmallBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaMediaHeaderBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaProductInfoBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaProductItemBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaSmallCaptionedPortraitBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaSmallElevatedPortraitBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaSmallMerchantInfoBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaStoryBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaStoryHeaderBindingImpl;
import com.soltezo.app.databinding.DiscoverMediaTopicBindingImpl;
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetTagBindingImpl;
import com.soltezo.app.databinding.DiscoverMerchantButtonBindingImpl;
import com.soltezo.app.databinding.DiscoverMerchantRecommendationProductItemBindingImpl;
import com.soltezo.app.databinding.DiscoverMerchantTagItemBindingImpl;
import com.soltezo.app.databinding.DiscoverOnboardingLocationItemBindingImpl;
import com.soltezo.app.databinding.DiscoverPaddingBindingImpl;
import com.soltezo.app.databinding.DiscoverPopoverNotificationBindingImpl;
import com.soltezo.app.databinding.DiscoverProductItemBindingImpl;
import com.soltezo.app.databinding.DiscoverSearchMerchantItemBindingImpl;
import com.soltezo.app.databinding.DiscoverSimilarMerchantsItemBindingImpl;
import com.soltezo.app.databinding.DiscoverStoryCellBindingImpl;
import com.soltezo.app.databinding.DiscoverTextCenteredBindingImpl;
import com.soltezo.app.databinding.DiscoverTextDefaultBindingImpl;
import com.soltezo.app.databinding.DiscoverTextParagraphBindingImpl;
import com.soltezo.app.databinding.FragmentAddTrackingBindingImpl;
import com.soltezo.app.databinding.FragmentAmazonSelectAccountBindingImpl;
import com.soltezo.app.databinding.FragmentArmorPiercerBindingImpl;
import com.soltezo.app.databinding.FragmentCheckoutCongratulationsBindingImpl;
import com.soltezo.app.databinding.FragmentCustomShareSheetBindingImpl;
import com.soltezo.app.databinding.FragmentDeveloperBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverCollectionsFragmentBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverFeedBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverPageBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverSearchBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverStoryBindingImpl;
import com.soltezo.app.databinding.FragmentEditLocationBindingImpl;
import com.soltezo.app.databinding.FragmentEmailConnectionBindingImpl;
import com.soltezo.app.databinding.FragmentEmailVerificationBindingImpl;
import com.soltezo.app.databinding.FragmentFeedbackListBindingImpl;
import com.soltezo.app.databinding.FragmentImportOrderBindingImpl;
import com.soltezo.app.databinding.FragmentLetsConnectBindingImpl;
import com.soltezo.app.databinding.FragmentMapBindingImpl;
import com.soltezo.app.databinding.FragmentMarkAsDeliveredShipmentSelectionBindingImpl;
import com.soltezo.app.databinding.FragmentMerchantOrderHistoryBindingImpl;
import com.soltezo.app.databinding.FragmentMerchantStoreV2BindingImpl;
import com.soltezo.app.databinding.FragmentMockDataSourceBindingImpl;
import com.soltezo.app.databinding.FragmentOnboardingRouteBotBindingImpl;
import com.soltezo.app.databinding.FragmentOrderDeliverMethodBottomSheetBindingImpl;
import com.soltezo.app.databinding.FragmentOrderHistoryBindingImpl;
import com.soltezo.app.databinding.FragmentOrderHistorySettingsBindingImpl;
import com.soltezo.app.databinding.FragmentOrderMenuDrawerBindingImpl;
import com.soltezo.app.databinding.FragmentPickPhotoSourceBindingImpl;
import com.soltezo.app.databinding.FragmentPoweredByRouteBindingImpl;
import com.soltezo.app.databinding.FragmentProfileCollectionsBindingImpl;
import com.soltezo.app.databinding.FragmentProviderPickerBindingImpl;
import com.soltezo.app.databinding.FragmentProviderWalkthroughBindingImpl;
import com.soltezo.app.databinding.FragmentReportIncorrectInfoBindingImpl;
import com.soltezo.app.databinding.FragmentRootOnboardingBindingImpl;
import com.soltezo.app.databinding.FragmentSessionManagerUiBindingImpl;
import com.soltezo.app.databinding.FragmentSettingsBindingImpl;
import com.soltezo.app.databinding.FragmentSignInBindingImpl;
import com.soltezo.app.databinding.FragmentSignupFormBindingImpl;
import com.soltezo.app.databinding.FragmentVariableOnboardingV3BindingImpl;
import com.soltezo.app.databinding.MapActionCardBindingImpl;
import com.soltezo.app.databinding.MapGodViewCardBindingImpl;
import com.soltezo.app.databinding.MapShipmentCardBindingImpl;
import com.soltezo.app.databinding.OrderHistoryItemWithNoImageBindingImpl;
import com.soltezo.app.databinding.OrderHistoryShipmentItemBindingImpl;
import com.soltezo.app.databinding.OrderTrackingBottomSheetBindingImpl;
import com.soltezo.app.databinding.ProjectInfoItemImageCardBindingImpl;
import com.soltezo.app.databinding.ReportIncorrectInfoOptionBindingImpl;
import com.soltezo.app.databinding.SharedByPillBindingImpl;
import com.soltezo.app.databinding.SinglePlayerCollectionMerchantViewHolderBindingImpl;
import com.soltezo.app.databinding.TooltipBindingImpl;
import com.soltezo.app.databinding.TypeformWebFragmentBindingImpl;
import com.soltezo.app.databinding.VariableOnboardingV3MenuBindingImpl;
import com.soltezo.app.databinding.ViewAmazonSelectEmailBindingImpl;
import com.soltezo.app.databinding.ViewBrandStoryHeaderExoplayerControlsBindingImpl;
import com.soltezo.app.databinding.ViewCollectionBindingImpl;
import com.soltezo.app.databinding.ViewCollectionDetailHeaderBindingImpl;
import com.soltezo.app.databinding.ViewCollectionEmptyScreenBindingImpl;
import com.soltezo.app.databinding.ViewContainerDailySpotlightItemViewholderBindingImpl;
import com.soltezo.app.databinding.ViewDisconnectedAccountPopupBindingImpl;
import com.soltezo.app.databinding.ViewEmailListCollectionBindingImpl;
import com.soltezo.app.databinding.ViewEmailListItemCollectionBindingImpl;
import com.soltezo.app.databinding.ViewEmptyOrderHistoryBindingImpl;
import com.soltezo.app.databinding.ViewHolderCollectionListBottomSheetCellBindingImpl;
import com.soltezo.app.databinding.ViewMarkAsDeliveredShipmentSelectionItemBindingImpl;
import com.soltezo.app.databinding.ViewMerchantDescriptionBindingImpl;
import com.soltezo.app.databinding.ViewMerchantSearchMoreButtonBindingImpl;
import com.soltezo.app.databinding.ViewMerchantStoreTextHeaderBindingImpl;
import com.soltezo.app.databinding.ViewMockDataSourceItemBindingImpl;
import com.soltezo.app.databinding.ViewOrderDetailsItemBindingImpl;
import com.soltezo.app.databinding.ViewOrderShareSheetBindingImpl;
import com.soltezo.app.databinding.ViewProfileHeaderBindingImpl;
import com.soltezo.app.databinding.ViewProfileSectionTitleBindingImpl;
import com.soltezo.app.databinding.ViewSpotlightCarouselItemBindingImpl;
import com.soltezo.app.databinding.ViewThumbsDownListItemBindingImpl;
import com.soltezo.app.databinding.WebFragmentBindingImpl;
import com.soltezo.app.databinding.CardViewMerchantBrandedContentBindingImpl;
import com.soltezo.app.databinding.FragmentAllProtectedOrdersPagedBottomSheetBindingImpl;
import com.soltezo.app.databinding.FragmentBaseResolveFlowBindingImpl;
import com.soltezo.app.databinding.FragmentClaimItemSelectionBindingImpl;
import com.soltezo.app.databinding.FragmentClaimStatusBindingImpl;
import com.soltezo.app.databinding.FragmentDiscoverProductDetailBindingImpl;
import com.soltezo.app.databinding.FragmentEditQuantityBindingImpl;
import com.soltezo.app.databinding.FragmentEmailConnectionAnimationBindingImpl;
import com.soltezo.app.databinding.FragmentMapV2BindingImpl;
import com.soltezo.app.databinding.FragmentOrderSummaryBindingImpl;
import com.soltezo.app.databinding.FragmentOrderTrackingBindingImpl;
import com.soltezo.app.databinding.FragmentProviderLandingBindingImpl;
import com.soltezo.app.databinding.FragmentReachedLimitBindingImpl;
import com.soltezo.app.databinding.FragmentResolveCenterBindingImpl;
import com.soltezo.app.databinding.FragmentResolveEditQuantityBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowAddDetailsBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowCancelClaimBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowDamagedItemBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowIssueSelectionBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowPerishableItemBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowResolutionPreferenceBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowShippingIssueBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowSubmittingClaimBindingImpl;
import com.soltezo.app.databinding.FragmentResolveFlowWhereIsMyPackageBindingImpl;
import com.soltezo.app.databinding.FragmentResolveLoadingBindingImpl;
import com.soltezo.app.databinding.FragmentResolveMerchantOrderInfoBindingImpl;
import com.soltezo.app.databinding.FragmentSelectEmailAppBindingImpl;
import com.soltezo.app.databinding.FragmentWelcomeCarouselBindingImpl;
import com.soltezo.app.databinding.ListItemWelcomeCarouselBindingImpl;
import com.soltezo.app.databinding.MapV2ActionCardBindingImpl;
import com.soltezo.app.databinding.MapV2GodViewCardBindingImpl;
import com.soltezo.app.databinding.MapV2ShipmentCardBindingImpl;
import com.soltezo.app.databinding.ResolveFlowDialogButtonsBindingImpl;
import com.soltezo.app.databinding.ViewComposeTrackingItemBindingImpl;
import com.soltezo.app.databinding.ViewHolderRecommendedMerchantBindingImpl;
import com.soltezo.app.databinding.ViewHolderRecommendedMerchantsListBindingImpl;
import com.soltezo.app.databinding.ViewHolderRecommendedProductsListBindingImpl;
import com.soltezo.app.databinding.ViewItemDetailsNotAvailableBindingImpl;
import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBindingImpl;
import com.soltezo.app.databinding.ViewResolveCenterEditQuantityItemBindingImpl;
import com.soltezo.app.databinding.ViewResolveCenterIssueResolutionHeaderBindingImpl;
import com.soltezo.app.databinding.ViewResolveDateDividerBindingImpl;
import com.soltezo.app.databinding.ViewResolveFlowImageTextButtonBindingImpl;
import com.soltezo.app.databinding.ViewResolveFlowIssueSelectionRowBindingImpl;
import com.soltezo.app.databinding.ViewResolveGeneralInfoItemBindingImpl;
import com.soltezo.app.databinding.ViewResolveGeneralInfoWelcomeBindingImpl;
import com.soltezo.app.databinding.ViewResolveInstanceItemImageBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantOrderInfoCopyRowBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantStoreActiveIssueBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantStoreEditQuantityBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantStoreItemStatusBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantStoreSelectItemBindingImpl;
import com.soltezo.app.databinding.ViewResolveMerchantStoreTitleAndSubtitleBindingImpl;
import com.soltezo.app.databinding.ViewResolveProductImagesBindingImpl;
import com.soltezo.app.databinding.ViewResolveShipmentDividerBindingImpl;
import com.soltezo.app.databinding.ViewResolveViewMoreBindingImpl;
import com.soltezo.app.databinding.ViewSummaryAdditionalInfoBindingImpl;
import com.soltezo.app.databinding.ViewSummaryHeaderMerchantBindingImpl;
import com.soltezo.app.databinding.ViewTrackinAmazonItemBindingImpl;
import com.soltezo.app.databinding.ViewTrackingItemOrderHistoryButtonBindingImpl;
import com.soltezo.app.databinding.ViewYearInReviewShareSheetBindingImpl;
import com.soltezo.app.ui.discover.views.DiscoverBadge;
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView;
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Menu;
import com.soltezo.app.ui.views.Tooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout put into the static table has a case in one of the two switch methods, and each
 * case label equals the internal id stored for that layout. The table, the case labels and the
 * bucket arithmetic in getDataBinder therefore have to change together. Adding a layout means
 * giving it the next free id in the static block, adding a case with that number and the layout's
 * exact tag string, and checking that (id - 1) / 50 for the new id still falls on a bucket the
 * dispatch switch routes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout values and values are internal ids from 1 to 194. SparseIntArray.get returns
   * 0 for a missing key, so 0 is never stored as an id and getDataBinder treats any id above 0 as
   * a known layout. The capacity of 194 equals the number of put calls in the static block, so
   * filling the table needs no resize. put replaces the value on a repeated key, so two layouts
   * sharing one resource id would keep only the later internal id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(194);

  static {
    // Ids are handed out in the order of these put calls, one per layout, starting at 1, and each
    // must match a case label. For example, activity_main gets 1; a view inflated from it has (1 -
    // 1) / 50 = 0, which selects internalGetViewDataBinding0, and that method's case 1 builds its
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.analytics_inspector, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.analytics_inspector_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.card_view_amazon_status, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.card_view_order_new_ui, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.dialog_forgot_password, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_badge_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_button_container, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_category_grid, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_default, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_featured_carousel, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_full_featured_brand_carousel, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_grouped_topic, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_product_image_carousel, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_story_horizontal_gallery, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_tiled_topic, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_trending_carousel, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_container_two_col_vert_mosaic, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_custom_search, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_empty_trending_item, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_expandable_text_paragraph, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_brand_collection_card, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_brand_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_brand_item_small, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_caption_image, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_caption_image_expandable, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_category, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_centered_text_item, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_circular_button, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_feed_footer, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_full_screen_product, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_header, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_icon_header, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_landscape_small, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_media_header, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_product_info, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_product_item, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_small_captioned_portrait, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_small_elevated_portrait, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_small_merchant_info, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_story, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_story_header, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_media_topic, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_merchant_bottom_sheet_tag, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_merchant_button, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_merchant_recommendation_product_item, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_merchant_tag_item, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_onboarding_location_item, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_padding, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_popover_notification, 50);
    // discover_product_item gets 51, the first id past the 1 to 50 range. (51 - 1) / 50 = 1 routes
    // it to internalGetViewDataBinding1 instead of the first switch method, which is why its case
    // sits at the top of that second method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_product_item, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_search_merchant_item, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_similar_merchants_item, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_story_cell, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_text_centered, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_text_default, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.discover_text_paragraph, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_add_tracking, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_amazon_select_account, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_armor_piercer, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_checkout_congratulations, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_custom_share_sheet, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_developer, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_collections_fragment, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_feed, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_page, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_search, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_story, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_edit_location, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_email_connection, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_email_verification, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_feedback_list, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_import_order, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_lets_connect, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_map, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_mark_as_delivered_shipment_selection, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_merchant_order_history, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_merchant_store_v2, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_mock_data_source, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_onboarding_route_bot, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_deliver_method_bottom_sheet, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_history, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_history_settings, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_menu_drawer, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_pick_photo_source, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_powered_by_route, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_profile_collections, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_provider_picker, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_provider_walkthrough, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_report_incorrect_info, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_root_onboarding, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_session_manager_ui, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_settings, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_sign_in, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_signup_form, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_variable_onboarding_v3, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_action_card, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_god_view_card, 99);
    // map_shipment_card gets 100, the last id for which (id - 1) / 50 is 1. The next entry, 101,
    // gives 100 / 50 = 2, but both still reach the same second switch method because the dispatch
    // sends buckets 1, 2 and 3 there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_shipment_card, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.order_history_item_with_no_image, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.order_history_shipment_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.order_tracking_bottom_sheet, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.project_info_item_image_card, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.report_incorrect_info_option, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.shared_by_pill, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.single_player_collection_merchant_view_holder, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.tooltip, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.typeform_web_fragment, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.variable_onboarding_v3_menu, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_amazon_select_email, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_brand_story_header_exoplayer_controls, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_collection, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_collection_detail_header, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_collection_empty_screen, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_container_daily_spotlight_item_viewholder, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_disconnected_account_popup, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_email_list_collection, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_email_list_item_collection, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_empty_order_history, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_holder_collection_list_bottom_sheet_cell, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_mark_as_delivered_shipment_selection_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_merchant_description, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_merchant_search_more_button, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_merchant_store_text_header, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_mock_data_source_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_order_details_item, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_order_share_sheet, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_profile_header, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_profile_section_title, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_spotlight_carousel_item, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_thumbs_down_list_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.web_fragment, 133);
    // card_view_merchant_branded_content takes 134 although its name would sort among the first
    // few entries. Ids follow the order of the put calls, not the layout names, so a new layout
    // always takes the next unused number rather than a slot chosen by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.card_view_merchant_branded_content, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_all_protected_orders_paged_bottom_sheet, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_base_resolve_flow, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_claim_item_selection, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_claim_status, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_discover_product_detail, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_edit_quantity, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_email_connection_animation, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_map_v2, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_summary, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_order_tracking, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_provider_landing, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_reached_limit, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_center, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_edit_quantity, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_add_details, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_cancel_claim, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_damaged_item, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_issue_selection, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_perishable_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_resolution_preference, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_shipping_issue, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_submitting_claim, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_flow_where_is_my_package, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_loading, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_resolve_merchant_order_info, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_select_email_app, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.fragment_welcome_carousel, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.list_item_welcome_carousel, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_v2_action_card, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_v2_god_view_card, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.map_v2_shipment_card, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.resolve_flow_dialog_buttons, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_compose_tracking_item, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_holder_recommended_merchant, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_holder_recommended_merchants_list, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_holder_recommended_products_list, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_item_details_not_available, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_merchant_store_order_divider, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_center_edit_quantity_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_center_issue_resolution_header, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_date_divider, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_flow_image_text_button, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_flow_issue_selection_row, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_general_info_item, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_general_info_welcome, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_instance_item_image, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_order_info_copy_row, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_store_active_issue, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_store_edit_quantity, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_store_item_status, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_store_select_item, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_merchant_store_title_and_subtitle, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_product_images, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_shipment_divider, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_resolve_view_more, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_summary_additional_info, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_summary_header_merchant, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_trackin_amazon_item, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_tracking_item_order_history_button, 193);
    // 194 is the highest id and matches the capacity given to the table. It falls in bucket (194 -
    // 1) / 50 = 3, the last bucket getDataBinder routes. Ids up to 200 would still land in bucket
    // 3, but 201 gives (201 - 1) / 50 = 4, which has no dispatch case, so getDataBinder would
    // return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soltezo.app.R.layout.view_year_in_review_share_sheet, 194);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the range getDataBinder sends here when (id - 1)
   * / 50 is 0. Each case compares its literal tag string with equals called on the literal, so a
   * null tag simply fails the comparison and the case throws IllegalArgumentException ending in
   * "Received: null" instead of a NullPointerException. The method is public and static, so it can
   * be called without a mapper instance and without the null-tag check that getDataBinder runs
   * first.
   */
  public static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a binding or throws, so control never falls from one case into the
    // next. Only an id outside 1 to 50 leaves the switch and reaches the null return at the end of
    // the method.
    switch(internalId) {
      // activity_main is the only case in this mapper that passes a non-null includes argument
      // (sIncludes) to mapBindings. It is also the only one whose array holds a binding rather
      // than a view at one of its slots.
      case 1: {
        if ("layout/activity_main_0".equals(tag)) {
          // The count 8 is the array length: slots 0 to 7 are each read once below. sIncludes and
          // sViewsWithIds are static fields on the binding class, and this case only forwards them
          // to the helper without reading them.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 8, ActivityMainBindingImpl.sIncludes,
              ActivityMainBindingImpl.sViewsWithIds);
          // Slot 1 holds the included layout's binding, not a view. If that slot held a non-null
          // object of another type, the cast would throw ClassCastException before the binding is
          // built.
          AnalyticsInspectorBinding analyticsInspector = (AnalyticsInspectorBinding) bindings[1];
          AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
          View separatorView = (View) bindings[5];
          // The top-level CoordinatorLayout sits at slot 0 and goes to the constructor under the
          // name linearLayout. That name stands as written, and it is the field whose tag is
          // cleared further down.
          CoordinatorLayout linearLayout = (CoordinatorLayout) bindings[0];
          ComposeView composeView = (ComposeView) bindings[7];
          BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[6];
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
          Toolbar toolbar = (Toolbar) bindings[4];
          // Arguments follow the constructor's parameter order, not the slot order: slots 1, 3, 5,
          // 0, 7, 6, 2 and 4 in turn. Because separatorView is typed as plain View, several of
          // these views could be passed in its position and still compile, so any change here has
          // to be checked against the constructor itself.
          ActivityMainBindingImpl impl = new ActivityMainBindingImpl(component, view, analyticsInspector,
              appBarLayout, separatorView, linearLayout, composeView, bottomNavigationView, fragmentContainerView,
              toolbar);
          // -1L has all 64 bits set in two's complement, so every bit the binding tests in
          // mDirtyFlags reads as 1 until something clears it. The write happens before the
          // included binding is linked and before invalidateAll runs.
          impl.mDirtyFlags = -1L;
          // The included binding is read back from the new object's field rather than from the
          // local analyticsInspector. The null check means a binding whose field is null is still
          // tagged, invalidated and returned, just without the containing-binding link.
          ViewDataBinding analyticsInspectorLayout = impl.analyticsInspectorLayout;
          if (analyticsInspectorLayout != null) {
            // Links the included binding to impl only when it exists, and always before setRootTag
            // and invalidateAll, so both later calls run with the link already made.
            androidx.databinding.DataBinderMapperImpl.setContainingBinding(analyticsInspectorLayout, impl);
          }
          // Clears the plain tag of the CoordinatorLayout from slot 0. Keyed tags stored with
          // setTag(int, Object) live in a separate store on the view and are not affected by this
          // call.
          impl.linearLayout.setTag(null);
          // Hands the binding and the root view to the helper after every tag in this case has
          // been cleared. The later cases that skip this helper store the binding on the view
          // under the R.id.dataBinding key instead.
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          // Runs last, once the dirty flags, the included-binding link and all tags are set, so it
          // starts from a fully assembled binding.
          impl.invalidateAll();
          return impl;
        }
        // Reached when the root view's tag is anything other than the exact string above,
        // including null and a string with another suffix such as "layout/activity_main_1", since
        // only the _0 form is accepted. The message carries the received tag so the mismatch shows
        // in the stack trace.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/analytics_inspector_0".equals(tag)) {
          // null is passed for the includes argument because this layout has no included binding.
          // The count 7 covers slots 0 to 6, with the root ConstraintLayout at slot 0.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null,
              AnalyticsInspectorBindingImpl.sViewsWithIds);
          Button actionButton = (Button) bindings[5];
          ImageView closeImage = (ImageView) bindings[1];
          RecyclerView eventList = (RecyclerView) bindings[3];
          ScrollView scrollView = (ScrollView) bindings[2];
          EditText searchText = (EditText) bindings[6];
          Button toggleButton = (Button) bindings[4];
          // The constructor takes actionButton (slot 5), closeImage (1), eventList (3), searchText
          // (6) and toggleButton (4), in that order. Reordering them would only compile where the
          // types line up, such as the two Buttons at slots 5 and 4.
          AnalyticsInspectorBindingImpl impl = new AnalyticsInspectorBindingImpl(component, view, actionButton,
              closeImage, eventList, searchText, toggleButton);
          // All bits of the dirty flags start set, as in the first case. The root at slot 0 is
          // cast to ConstraintLayout only to clear its tag and is never stored in a local.
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for analytics_inspector is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/analytics_inspector_item_0".equals(tag)) {
          // Both trailing arguments are null, so mapBindings gets neither an include table nor an
          // id table. The count 4 still covers the root at slot 0 and the three text views at
          // slots 1 to 3.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, null);
          TextView analyticsDetails = (TextView) bindings[3];
          TextView analyticsLogo = (TextView) bindings[1];
          TextView analyticsTitle = (TextView) bindings[2];
          AnalyticsInspectorItemBindingImpl impl = new AnalyticsInspectorItemBindingImpl(component, view,
              analyticsDetails, analyticsLogo, analyticsTitle);
          impl.mDirtyFlags = -1L;
          // Each of the three text views and the root has its plain tag cleared, one setTag(null)
          // per view the case reads.
          impl.analyticsDetails.setTag(null);
          impl.analyticsLogo.setTag(null);
          impl.analyticsTitle.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for analytics_inspector_item is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/card_view_amazon_status_0".equals(tag)) {
          // For this layout the constructor receives only component and view. None of the array
          // mapping, tag clearing, root tagging or invalidateAll calls made by the longer cases
          // run here, so any such work sits in this binding class itself.
          return new CardViewAmazonStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_amazon_status is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/card_view_order_new_ui_0".equals(tag)) {
          // Same two-argument form as the previous case. Only the tag string and the class
          // constructed differ, and so it is for every other short case in both switch methods.
          return new CardViewOrderNewUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_order_new_ui is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_forgot_password_0".equals(tag)) {
          // The count 8 covers slots 0 to 7. Slot 0 is the root ConstraintLayout and slot 1 is a
          // second ConstraintLayout, so the two casts to that type have to keep their slots
          // straight if the layout changes.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 8, null,
              DialogForgotPasswordBindingImpl.sViewsWithIds);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          TextInputEditText emailText = (TextInputEditText) bindings[5];
          TextInputLayout emailLayout = (TextInputLayout) bindings[4];
          TextView messageText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[2];
          ProgressBar progressBar = (ProgressBar) bindings[6];
          Button submitButton = (Button) bindings[7];
          // The constructor takes emailText (slot 5), emailLayout (4), progressBar (6) and
          // submitButton (7). The text field comes before its surrounding layout even though the
          // layout has the lower slot.
          DialogForgotPasswordBindingImpl impl = new DialogForgotPasswordBindingImpl(component, view, emailText,
              emailLayout, progressBar, submitButton);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/discover_badge_layout_0".equals(tag)) {
          return new DiscoverBadgeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_badge_layout is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/discover_container_button_container_0".equals(tag)) {
          return new DiscoverContainerButtonContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_button_container is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/discover_container_category_grid_0".equals(tag)) {
          // The count 4 covers the root at slot 0, the two text views at slots 1 and 2, and the
          // RecyclerView at slot 3.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null,
              DiscoverContainerCategoryGridBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TextView tvSubtitle = (TextView) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          // This constructor takes view first and component last, the reverse of most cases, with
          // tvSubtitle (slot 2), tvTitle (1) and recyclerView (3) in between. Putting component
          // first would not compile, since DataBindingComponent and View are different parameter
          // types.
          DiscoverContainerCategoryGridBindingImpl impl = new DiscoverContainerCategoryGridBindingImpl(view,
              tvSubtitle, tvTitle, recyclerView, component);
          // The root, tvSubtitle and tvTitle have their tags cleared. recyclerView's tag is left
          // as mapBindings found it.
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tvSubtitle.setTag(null);
          impl.tvTitle.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_container_category_grid is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/discover_container_default_0".equals(tag)) {
          return new DiscoverContainerDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_default is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/discover_container_featured_carousel_0".equals(tag)) {
          // Count 3: root at slot 0, the title at slot 1 and the RecyclerView at slot 2, which the
          // constructor takes before the title.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              DiscoverContainerFeaturedCarouselBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          DiscoverContainerFeaturedCarouselBindingImpl impl = new DiscoverContainerFeaturedCarouselBindingImpl(component,
              view, recyclerView, tvTitle);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tvTitle.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_container_featured_carousel is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/discover_container_full_featured_brand_carousel_0".equals(tag)) {
          return new DiscoverContainerFullFeaturedBrandCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_full_featured_brand_carousel is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/discover_container_grouped_topic_0".equals(tag)) {
          return new DiscoverContainerGroupedTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_grouped_topic is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/discover_container_product_image_carousel_0".equals(tag)) {
          // Both trailing arguments are null and the count 3 covers the root plus two views. The
          // TabLayout at slot 2 goes to the constructor before the ViewPager2 at slot 1.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, null);
          TabLayout tlIndicator = (TabLayout) bindings[2];
          ViewPager2 vpImages = (ViewPager2) bindings[1];
          DiscoverContainerProductImageCarouselBindingImpl impl = new DiscoverContainerProductImageCarouselBindingImpl(component,
              view, tlIndicator, vpImages);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tlIndicator.setTag(null);
          impl.vpImages.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_container_product_image_carousel is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/discover_container_story_horizontal_gallery_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, null);
          // Slot 2 is cast to the app's own view type DiscoverVideoPlayerRecyclerView. A view of
          // any other type in that slot would make this cast throw ClassCastException.
          DiscoverVideoPlayerRecyclerView rvStories = (DiscoverVideoPlayerRecyclerView) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          DiscoverContainerStoryHorizontalGalleryBindingImpl impl = new DiscoverContainerStoryHorizontalGalleryBindingImpl(component,
              view, rvStories, tvTitle);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Both mapped views and the root have their tags cleared here, unlike the featured
          // carousel case, which leaves its RecyclerView's tag in place.
          impl.rvStories.setTag(null);
          impl.tvTitle.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_container_story_horizontal_gallery is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/discover_container_tiled_topic_0".equals(tag)) {
          return new DiscoverContainerTiledTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_tiled_topic is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/discover_container_trending_carousel_0".equals(tag)) {
          return new DiscoverContainerTrendingCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_container_trending_carousel is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/discover_container_two_col_vert_mosaic_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null,
              DiscoverContainerTwoColVertMosaicBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TextView tvSubitle = (TextView) bindings[2];
          TextView tvTitle = (TextView) bindings[1];
          // Same view-first, component-last constructor as the category grid case. The field and
          // local keep the spelling tvSubitle, and the setTag call below has to use that same
          // name.
          DiscoverContainerTwoColVertMosaicBindingImpl impl = new DiscoverContainerTwoColVertMosaicBindingImpl(view,
              tvSubitle, tvTitle, recyclerView, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tvSubitle.setTag(null);
          impl.tvTitle.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_container_two_col_vert_mosaic is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/discover_custom_search_0".equals(tag)) {
          // Count 2 maps only the root at slot 0 and the search EditText at slot 1. The
          // constructor takes that single EditText.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, null);
          EditText searchBox = (EditText) bindings[1];
          DiscoverCustomSearchBindingImpl impl = new DiscoverCustomSearchBindingImpl(component, view, searchBox);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.searchBox.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_custom_search is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/discover_empty_trending_item_0".equals(tag)) {
          return new DiscoverEmptyTrendingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_empty_trending_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/discover_expandable_text_paragraph_0".equals(tag)) {
          return new DiscoverExpandableTextParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_expandable_text_paragraph is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/discover_media_brand_collection_card_0".equals(tag)) {
          return new DiscoverMediaBrandCollectionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_brand_collection_card is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/discover_media_brand_item_0".equals(tag)) {
          return new DiscoverMediaBrandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_brand_item is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/discover_media_brand_item_small_0".equals(tag)) {
          return new DiscoverMediaBrandItemSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_brand_item_small is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/discover_media_caption_image_0".equals(tag)) {
          return new DiscoverMediaCaptionImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_caption_image is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/discover_media_caption_image_expandable_0".equals(tag)) {
          return new DiscoverMediaCaptionImageExpandableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_caption_image_expandable is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/discover_media_category_0".equals(tag)) {
          return new DiscoverMediaCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_category is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/discover_media_centered_text_item_0".equals(tag)) {
          return new DiscoverMediaCenteredTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_centered_text_item is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/discover_media_circular_button_0".equals(tag)) {
          return new DiscoverMediaCircularButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_circular_button is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/discover_media_feed_footer_0".equals(tag)) {
          return new DiscoverMediaFeedFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_feed_footer is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/discover_media_full_screen_product_0".equals(tag)) {
          return new DiscoverMediaFullScreenProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_full_screen_product is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/discover_media_header_0".equals(tag)) {
          return new DiscoverMediaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_header is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/discover_media_icon_header_0".equals(tag)) {
          return new DiscoverMediaIconHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_icon_header is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/discover_media_landscape_small_0".equals(tag)) {
          return new DiscoverMediaLandscapeSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_landscape_small is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/discover_media_media_header_0".equals(tag)) {
          // Four views plus the root give the count 5. The PlayerView at slot 4 is passed last and
          // is the only mapped view whose tag is not cleared below.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null,
              DiscoverMediaMediaHeaderBindingImpl.sViewsWithIds);
          ImageView mediaImage = (ImageView) bindings[1];
          TextView tvPrimaryText = (TextView) bindings[2];
          TextView tvSecondaryText = (TextView) bindings[3];
          PlayerView playerView = (PlayerView) bindings[4];
          DiscoverMediaMediaHeaderBindingImpl impl = new DiscoverMediaMediaHeaderBindingImpl(component, view,
              mediaImage, tvPrimaryText, tvSecondaryText, playerView);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.mediaImage.setTag(null);
          impl.tvPrimaryText.setTag(null);
          impl.tvSecondaryText.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_media_media_header is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/discover_media_product_info_0".equals(tag)) {
          return new DiscoverMediaProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_product_info is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/discover_media_product_item_0".equals(tag)) {
          return new DiscoverMediaProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_product_item is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/discover_media_small_captioned_portrait_0".equals(tag)) {
          return new DiscoverMediaSmallCaptionedPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_small_captioned_portrait is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/discover_media_small_elevated_portrait_0".equals(tag)) {
          return new DiscoverMediaSmallElevatedPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_small_elevated_portrait is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/discover_media_small_merchant_info_0".equals(tag)) {
          return new DiscoverMediaSmallMerchantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_small_merchant_info is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/discover_media_story_0".equals(tag)) {
          return new DiscoverMediaStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_story is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/discover_media_story_header_0".equals(tag)) {
          return new DiscoverMediaStoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_story_header is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/discover_media_topic_0".equals(tag)) {
          return new DiscoverMediaTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_media_topic is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/discover_merchant_bottom_sheet_tag_0".equals(tag)) {
          return new DiscoverMerchantBottomSheetTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_merchant_bottom_sheet_tag is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/discover_merchant_button_0".equals(tag)) {
          // Count 3 with both trailing arguments null. Slot 0, the root, is kept here as
          // buttonLayout.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null, null);
          ImageView buttonImage = (ImageView) bindings[1];
          // The root at slot 0 is passed to the constructor as buttonLayout, so its tag is cleared
          // through that field rather than through a bare cast as in most cases.
          ConstraintLayout buttonLayout = (ConstraintLayout) bindings[0];
          TextView buttonText = (TextView) bindings[2];
          DiscoverMerchantButtonBindingImpl impl = new DiscoverMerchantButtonBindingImpl(component, view,
              buttonImage, buttonLayout, buttonText);
          impl.mDirtyFlags = -1L;
          impl.buttonImage.setTag(null);
          impl.buttonLayout.setTag(null);
          impl.buttonText.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_merchant_button is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/discover_merchant_recommendation_product_item_0".equals(tag)) {
          return new DiscoverMerchantRecommendationProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_merchant_recommendation_product_item is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/discover_merchant_tag_item_0".equals(tag)) {
          return new DiscoverMerchantTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_merchant_tag_item is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/discover_onboarding_location_item_0".equals(tag)) {
          return new DiscoverOnboardingLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_onboarding_location_item is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/discover_padding_0".equals(tag)) {
          // Count 1 maps only the root, at slot 0, which is cast to plain View before its tag is
          // cleared.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 1, null, null);
          // The constructor receives component, view and the literal 0, and no mapped views.
          DiscoverPaddingBindingImpl impl = new DiscoverPaddingBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_padding is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/discover_popover_notification_0".equals(tag)) {
          // Count 6 covers slots 0 to 5. The constructor takes buttonPrimary (4), closeImage (5),
          // primaryImage (1), primaryText (2) and secondaryText (3). All of those except
          // closeImage have their tags cleared below, along with the root.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null,
              DiscoverPopoverNotificationBindingImpl.sViewsWithIds);
          Button buttonPrimary = (Button) bindings[4];
          ImageView closeImage = (ImageView) bindings[5];
          ImageView primaryImage = (ImageView) bindings[1];
          TextView primaryText = (TextView) bindings[2];
          TextView secondaryText = (TextView) bindings[3];
          DiscoverPopoverNotificationBindingImpl impl = new DiscoverPopoverNotificationBindingImpl(component,
              view, buttonPrimary, closeImage, primaryImage, primaryText, secondaryText);
          impl.mDirtyFlags = -1L;
          impl.buttonPrimary.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.primaryImage.setTag(null);
          impl.primaryText.setTag(null);
          impl.secondaryText.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for discover_popover_notification is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which getDataBinder never sends here. A direct call
    // with such an id gets null rather than an exception, unlike a call with a bad tag.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 194, which getDataBinder sends here for buckets 1, 2
   * and 3. Unlike the first switch method it is a private instance method, so it is reached only
   * through getDataBinder, after a null tag has already been rejected. Every case follows the same
   * rule: the exact tag for the layout or an IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels run from 51 to 194 in the same order as the static table. An id below 51 matches
    // no label and falls through to the null return.
    switch(internalId) {
      case 51: {
        // Tags are compared in full and case-sensitively. String.equals does no trimming, so
        // "layout/discover_product_item_0 " with a trailing space would reach the throw below.
        if ("layout/discover_product_item_0".equals(tag)) {
          return new DiscoverProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_product_item is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/discover_search_merchant_item_0".equals(tag)) {
          return new DiscoverSearchMerchantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_search_merchant_item is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/discover_similar_merchants_item_0".equals(tag)) {
          return new DiscoverSimilarMerchantsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_similar_merchants_item is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/discover_story_cell_0".equals(tag)) {
          return new DiscoverStoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_story_cell is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/discover_text_centered_0".equals(tag)) {
          return new DiscoverTextCenteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_text_centered is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/discover_text_default_0".equals(tag)) {
          return new DiscoverTextDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_text_default is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/discover_text_paragraph_0".equals(tag)) {
          return new DiscoverTextParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_text_paragraph is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_add_tracking_0".equals(tag)) {
          return new FragmentAddTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_tracking is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_amazon_select_account_0".equals(tag)) {
          return new FragmentAmazonSelectAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amazon_select_account is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_armor_piercer_0".equals(tag)) {
          return new FragmentArmorPiercerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_armor_piercer is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_checkout_congratulations_0".equals(tag)) {
          return new FragmentCheckoutCongratulationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_congratulations is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_custom_share_sheet_0".equals(tag)) {
          return new FragmentCustomShareSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_share_sheet is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_developer_0".equals(tag)) {
          return new FragmentDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_developer is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_discover_collections_fragment_0".equals(tag)) {
          return new FragmentDiscoverCollectionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_collections_fragment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_discover_feed_0".equals(tag)) {
          return new FragmentDiscoverFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_feed is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_discover_page_0".equals(tag)) {
          return new FragmentDiscoverPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_page is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_discover_search_0".equals(tag)) {
          return new FragmentDiscoverSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_search is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_discover_story_0".equals(tag)) {
          return new FragmentDiscoverStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_story is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_edit_location_0".equals(tag)) {
          return new FragmentEditLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_location is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_email_connection_0".equals(tag)) {
          return new FragmentEmailConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_connection is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_email_verification_0".equals(tag)) {
          return new FragmentEmailVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_feedback_list_0".equals(tag)) {
          return new FragmentFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_list is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_import_order_0".equals(tag)) {
          return new FragmentImportOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_import_order is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_lets_connect_0".equals(tag)) {
          return new FragmentLetsConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lets_connect is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_mark_as_delivered_shipment_selection_0".equals(tag)) {
          return new FragmentMarkAsDeliveredShipmentSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_as_delivered_shipment_selection is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_merchant_order_history_0".equals(tag)) {
          return new FragmentMerchantOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_order_history is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_merchant_store_v2_0".equals(tag)) {
          return new FragmentMerchantStoreV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_store_v2 is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_mock_data_source_0".equals(tag)) {
          return new FragmentMockDataSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mock_data_source is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_onboarding_route_bot_0".equals(tag)) {
          return new FragmentOnboardingRouteBotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_route_bot is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_order_deliver_method_bottom_sheet_0".equals(tag)) {
          return new FragmentOrderDeliverMethodBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_deliver_method_bottom_sheet is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_order_history_settings_0".equals(tag)) {
          return new FragmentOrderHistorySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_settings is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_order_menu_drawer_0".equals(tag)) {
          return new FragmentOrderMenuDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_menu_drawer is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_pick_photo_source_0".equals(tag)) {
          return new FragmentPickPhotoSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pick_photo_source is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_powered_by_route_0".equals(tag)) {
          return new FragmentPoweredByRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_powered_by_route is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_profile_collections_0".equals(tag)) {
          return new FragmentProfileCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_collections is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_provider_picker_0".equals(tag)) {
          return new FragmentProviderPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_picker is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_provider_walkthrough_0".equals(tag)) {
          return new FragmentProviderWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_walkthrough is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_report_incorrect_info_0".equals(tag)) {
          return new FragmentReportIncorrectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_incorrect_info is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_root_onboarding_0".equals(tag)) {
          return new FragmentRootOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_onboarding is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_session_manager_ui_0".equals(tag)) {
          return new FragmentSessionManagerUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_manager_ui is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_signup_form_0".equals(tag)) {
          // Count 14 covers slots 0 to 13. Each text input layout sits at the slot just below its
          // edit text: 4 and 5, 6 and 7, 8 and 9, 10 and 11.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 14, null,
              FragmentSignupFormBindingImpl.sViewsWithIds);
          View dividerView = (View) bindings[3];
          TextInputEditText emailText = (TextInputEditText) bindings[9];
          TextInputLayout emailLayout = (TextInputLayout) bindings[8];
          TextInputEditText firstNameText = (TextInputEditText) bindings[5];
          TextInputLayout firstNameLayout = (TextInputLayout) bindings[4];
          TextInputEditText lastNameText = (TextInputEditText) bindings[7];
          TextInputLayout lastNameLayout = (TextInputLayout) bindings[6];
          TextInputEditText passwordText = (TextInputEditText) bindings[11];
          TextInputLayout passwordLayout = (TextInputLayout) bindings[10];
          TextView legalText = (TextView) bindings[13];
          TextView subtitleText = (TextView) bindings[2];
          NestedScrollView signupScrollView = (NestedScrollView) bindings[0];
          TextView titleText = (TextView) bindings[1];
          Button submitButton = (Button) bindings[12];
          // Each text field is passed before its layout, so the argument order runs 9, 8, 5, 4, 7,
          // 6, 11, 10 and then 13, 0, 12. Swapping a TextInputEditText with another one would
          // still compile, so the order has to be checked against the constructor.
          FragmentSignupFormBindingImpl impl = new FragmentSignupFormBindingImpl(component, view,
              emailText, emailLayout, firstNameText, firstNameLayout, lastNameText, lastNameLayout, passwordText,
              passwordLayout, legalText, signupScrollView, submitButton);
          impl.mDirtyFlags = -1L;
          // Only the NestedScrollView at slot 0 has its plain tag cleared in this case.
          impl.signupScrollView.setTag(null);
          // Stores the binding on view under the R.id.dataBinding key with setTag(int, Object)
          // instead of calling setRootTag. A keyed tag is kept apart from the plain tag, so
          // clearing plain tags earlier does not remove it. The key must be this app's
          // R.id.dataBinding, since a keyed tag is found only under the same id.
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_signup_form is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_variable_onboarding_v3_0".equals(tag)) {
          // Count 7 covers slots 0 to 6, including two app view types: the Tooltip at slot 3 and
          // the VariableOnboardingV3Menu at slot 4. A view of another type in either slot would
          // make its cast throw.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null,
              FragmentVariableOnboardingV3BindingImpl.sViewsWithIds);
          MaterialButton continueButton = (MaterialButton) bindings[6];
          View overlayView = (View) bindings[5];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          ProgressBar loading = (ProgressBar) bindings[1];
          VariableOnboardingV3Menu menu = (VariableOnboardingV3Menu) bindings[4];
          Tooltip tooltip = (Tooltip) bindings[3];
          TextView titleText = (TextView) bindings[2];
          // The constructor takes continueButton (slot 6), layout (0), loading (1), menu (4) and
          // tooltip (3), in that order.
          FragmentVariableOnboardingV3BindingImpl impl = new FragmentVariableOnboardingV3BindingImpl(component,
              view, continueButton, layout, loading, menu, tooltip);
          impl.mDirtyFlags = -1L;
          // The tags of layout (slot 0) and loading (slot 1) are cleared before the binding is
          // stored on the root under R.id.dataBinding.
          impl.layout.setTag(null);
          impl.loading.setTag(null);
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_variable_onboarding_v3 is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/map_action_card_0".equals(tag)) {
          return new MapActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_action_card is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/map_god_view_card_0".equals(tag)) {
          return new MapGodViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_god_view_card is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/map_shipment_card_0".equals(tag)) {
          return new MapShipmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_shipment_card is invalid. Received: " + tag);
      }
      case 101: {
        if ("layout/order_history_item_with_no_image_0".equals(tag)) {
          return new OrderHistoryItemWithNoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_item_with_no_image is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/order_history_shipment_item_0".equals(tag)) {
          return new OrderHistoryShipmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_shipment_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/order_tracking_bottom_sheet_0".equals(tag)) {
          // Count 18 is the largest array in this mapper: slots 0 to 17, with the root
          // ConstraintLayout at slot 0.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 18, null,
              OrderTrackingBottomSheetBindingImpl.sViewsWithIds);
          ImageView actionIcon = (ImageView) bindings[10];
          ConstraintLayout bannerLayout = (ConstraintLayout) bindings[5];
          ConstraintLayout containerOrderTrackingBottomSheet = (ConstraintLayout) bindings[0];
          ConstraintLayout currentOrdersView = (ConstraintLayout) bindings[1];
          View dividerView = (View) bindings[15];
          View handleView = (View) bindings[6];
          TextView emptyText = (TextView) bindings[8];
          ImageView emptyImage = (ImageView) bindings[11];
          TextView loadingText = (TextView) bindings[14];
          ProgressBar loadingBar = (ProgressBar) bindings[12];
          TextView messageText = (TextView) bindings[13];
          ConstraintLayout nylasView = (ConstraintLayout) bindings[4];
          ImageView openCloseBtn = (ImageView) bindings[3];
          ComposeView ordersComposeView = (ComposeView) bindings[16];
          ImageView settingsIcon = (ImageView) bindings[9];
          TextView subtitleText = (TextView) bindings[7];
          ComposeView trackingComposeView = (ComposeView) bindings[17];
          TextView title = (TextView) bindings[2];
          // The two ComposeView slots, 16 and 17, go to different constructor parameters.
          // Exchanging them would compile yet swap the two views, so their positions need care.
          OrderTrackingBottomSheetBindingImpl impl = new OrderTrackingBottomSheetBindingImpl(component,
              view, actionIcon, bannerLayout, containerOrderTrackingBottomSheet, currentOrdersView, emptyText,
              emptyImage, nylasView, openCloseBtn, ordersComposeView, settingsIcon, subtitleText,
              trackingComposeView, title);
          // Dirty flags are set here through setMDirtyFlags instead of a direct field write. The
          // value is the same -1L, with all bits set.
          impl.setMDirtyFlags(-1L);
          // Five views have their plain tags cleared: the root at slot 0 and the views at slots 1,
          // 4, 3 and 2, in that order.
          impl.containerOrderTrackingBottomSheet.setTag(null);
          impl.currentOrdersView.setTag(null);
          impl.nylasView.setTag(null);
          impl.openCloseBtn.setTag(null);
          impl.title.setTag(null);
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for order_tracking_bottom_sheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/project_info_item_image_card_0".equals(tag)) {
          return new ProjectInfoItemImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for project_info_item_image_card is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/report_incorrect_info_option_0".equals(tag)) {
          return new ReportIncorrectInfoOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_incorrect_info_option is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/shared_by_pill_0".equals(tag)) {
          // Count 3: the root at slot 0 is kept as sharedBySection and passed to the constructor
          // along with the name text at slot 1.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              SharedByPillBindingImpl.sViewsWithIds);
          TextView sharedByNameTv = (TextView) bindings[1];
          ConstraintLayout sharedBySection = (ConstraintLayout) bindings[0];
          TextView labelText = (TextView) bindings[2];
          SharedByPillBindingImpl impl = new SharedByPillBindingImpl(component, view, sharedByNameTv,
              sharedBySection);
          impl.mDirtyFlags = -1L;
          impl.sharedByNameTv.setTag(null);
          impl.sharedBySection.setTag(null);
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for shared_by_pill is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/single_player_collection_merchant_view_holder_0".equals(tag)) {
          return new SinglePlayerCollectionMerchantViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_player_collection_merchant_view_holder is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/tooltip_0".equals(tag)) {
          return new TooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/typeform_web_fragment_0".equals(tag)) {
          return new TypeformWebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for typeform_web_fragment is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/variable_onboarding_v3_menu_0".equals(tag)) {
          return new VariableOnboardingV3MenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for variable_onboarding_v3_menu is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/view_amazon_select_email_0".equals(tag)) {
          return new ViewAmazonSelectEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_amazon_select_email is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/view_brand_story_header_exoplayer_controls_0".equals(tag)) {
          // Count 3: the root at slot 0 and two ImageViews at slots 1 and 2. The casts still check
          // that both slots hold ImageViews, and a wrong type throws ClassCastException.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              ViewBrandStoryHeaderExoplayerControlsBindingImpl.sViewsWithIds);
          ImageView playButton = (ImageView) bindings[1];
          ImageView muteButton = (ImageView) bindings[2];
          // The constructor receives component, view and the literal 0. It takes none of the
          // mapped views.
          ViewBrandStoryHeaderExoplayerControlsBindingImpl impl = new ViewBrandStoryHeaderExoplayerControlsBindingImpl(component,
              view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_brand_story_header_exoplayer_controls is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/view_collection_0".equals(tag)) {
          return new ViewCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_collection is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/view_collection_detail_header_0".equals(tag)) {
          return new ViewCollectionDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_collection_detail_header is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/view_collection_empty_screen_0".equals(tag)) {
          // Count 6 covers slots 0 to 5. The root's tag is cleared through the slot-0 cast, and no
          // mapped view has its tag cleared.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 6, null,
              ViewCollectionEmptyScreenBindingImpl.sViewsWithIds);
          ImageView emptyImage = (ImageView) bindings[1];
          MaterialButton primaryButton = (MaterialButton) bindings[4];
          TextView messageText = (TextView) bindings[3];
          MaterialButton secondaryButton = (MaterialButton) bindings[5];
          TextView titleText = (TextView) bindings[2];
          // The constructor takes primaryButton (slot 4) and secondaryButton (slot 5). Both are
          // MaterialButtons, so exchanging them would compile yet swap their roles.
          ViewCollectionEmptyScreenBindingImpl impl = new ViewCollectionEmptyScreenBindingImpl(component,
              view, primaryButton, secondaryButton);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_collection_empty_screen is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/view_container_daily_spotlight_item_viewholder_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              ViewContainerDailySpotlightItemViewholderBindingImpl.sViewsWithIds);
          TabLayout tabIndicator = (TabLayout) bindings[2];
          DiscoverVideoPlayerRecyclerView spotlightRecycler = (DiscoverVideoPlayerRecyclerView) bindings[1];
          // The TabLayout at slot 2 is passed before the DiscoverVideoPlayerRecyclerView at slot
          // 1.
          ViewContainerDailySpotlightItemViewholderBindingImpl impl = new ViewContainerDailySpotlightItemViewholderBindingImpl(component,
              view, tabIndicator, spotlightRecycler);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_container_daily_spotlight_item_viewholder is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/view_disconnected_account_popup_0".equals(tag)) {
          return new ViewDisconnectedAccountPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disconnected_account_popup is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/view_email_list_collection_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 5, null,
              ViewEmailListCollectionBindingImpl.sViewsWithIds);
          TextView addEmailText = (TextView) bindings[4];
          TextView subtitleText = (TextView) bindings[2];
          RecyclerView emailList = (RecyclerView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          // Another view-first, component-last constructor. It takes addEmailText (slot 4),
          // subtitleText (2) and emailList (3) between those two.
          ViewEmailListCollectionBindingImpl impl = new ViewEmailListCollectionBindingImpl(view,
              addEmailText, subtitleText, emailList, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_email_list_collection is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/view_email_list_item_collection_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 8, null,
              ViewEmailListItemCollectionBindingImpl.sViewsWithIds);
          ImageView deleteIcon = (ImageView) bindings[5];
          ImageView checkIcon = (ImageView) bindings[4];
          TextView emailTv = (TextView) bindings[1];
          ImageView providerIcon = (ImageView) bindings[2];
          ProgressBar progressBar = (ProgressBar) bindings[6];
          ImageView retryIcon = (ImageView) bindings[7];
          TextView statusText = (TextView) bindings[3];
          // Count 8: the constructor takes deleteIcon (5), checkIcon (4), emailTv (1),
          // providerIcon (2), progressBar (6), retryIcon (7) and statusText (3). Four of these are
          // ImageViews, so their order has to match the constructor exactly.
          ViewEmailListItemCollectionBindingImpl impl = new ViewEmailListItemCollectionBindingImpl(component,
              view, deleteIcon, checkIcon, emailTv, providerIcon, progressBar, retryIcon, statusText);
          impl.mDirtyFlags = -1L;
          // Of the mapped views only emailTv has its tag cleared, along with the root.
          impl.emailTv.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_email_list_item_collection is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/view_empty_order_history_0".equals(tag)) {
          return new ViewEmptyOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_order_history is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/view_holder_collection_list_bottom_sheet_cell_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 8, null,
              ViewHolderCollectionListBottomSheetCellBindingImpl.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[7];
          CardView imageCard = (CardView) bindings[6];
          TextView itemCountTextView = (TextView) bindings[2];
          ImageView ivFirstImage = (ImageView) bindings[3];
          ImageView ivSecondImage = (ImageView) bindings[4];
          ImageView ivThirdImage = (ImageView) bindings[5];
          TextView title = (TextView) bindings[1];
          // View-first, component-last constructor. It takes ivFirstImage (3), ivSecondImage (4),
          // ivThirdImage (5), itemCountTextView (2), title (1) and the Guideline (7). The three
          // ImageViews are interchangeable by type, so their slots must stay in first, second,
          // third order.
          ViewHolderCollectionListBottomSheetCellBindingImpl impl = new ViewHolderCollectionListBottomSheetCellBindingImpl(view,
              ivFirstImage, ivSecondImage, ivThirdImage, itemCountTextView, title, guideline, component);
          impl.mDirtyFlags = -1L;
          impl.itemCountTextView.setTag(null);
          impl.ivFirstImage.setTag(null);
          impl.ivSecondImage.setTag(null);
          impl.ivThirdImage.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.title.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_holder_collection_list_bottom_sheet_cell is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/view_mark_as_delivered_shipment_selection_item_0".equals(tag)) {
          return new ViewMarkAsDeliveredShipmentSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mark_as_delivered_shipment_selection_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_merchant_description_0".equals(tag)) {
          // Both trailing arguments are null. Count 4 covers the root and three TextViews, and
          // each of the four has its tag cleared below.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 4, null, null);
          TextView description = (TextView) bindings[1];
          TextView ivQuaternaryText = (TextView) bindings[2];
          TextView tvDomain = (TextView) bindings[3];
          ViewMerchantDescriptionBindingImpl impl = new ViewMerchantDescriptionBindingImpl(component,
              view, description, ivQuaternaryText, tvDomain);
          impl.mDirtyFlags = -1L;
          impl.description.setTag(null);
          impl.ivQuaternaryText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tvDomain.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_merchant_description is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/view_merchant_search_more_button_0".equals(tag)) {
          return new ViewMerchantSearchMoreButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_merchant_search_more_button is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_merchant_store_text_header_0".equals(tag)) {
          // Count 2 maps the root at slot 0 and one TextView at slot 1, which goes to the
          // constructor.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, null);
          TextView tvChosenForYouProducts = (TextView) bindings[1];
          ViewMerchantStoreTextHeaderBindingImpl impl = new ViewMerchantStoreTextHeaderBindingImpl(component,
              view, tvChosenForYouProducts);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.tvChosenForYouProducts.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_merchant_store_text_header is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/view_mock_data_source_item_0".equals(tag)) {
          // Count 3: the root, a TextView at slot 1 and a Spinner at slot 2. Only the TextView and
          // the root have their tags cleared.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              ViewMockDataSourceItemBindingImpl.sViewsWithIds);
          TextView name = (TextView) bindings[1];
          Spinner spinner = (Spinner) bindings[2];
          ViewMockDataSourceItemBindingImpl impl = new ViewMockDataSourceItemBindingImpl(component,
              view, name, spinner);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.name.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_mock_data_source_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_order_details_item_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 7, null,
              ViewOrderDetailsItemBindingImpl.sViewsWithIds);
          CardView imageCard = (CardView) bindings[6];
          ImageView imageItemIv = (ImageView) bindings[1];
          TextView itemPriceTv = (TextView) bindings[4];
          TextView itemTv = (TextView) bindings[3];
          TextView quantityTv = (TextView) bindings[2];
          View dividerView = (View) bindings[5];
          // The constructor takes imageItemIv (1), itemPriceTv (4), itemTv (3) and quantityTv (2).
          // The three TextViews are interchangeable by type, so their order has to match the
          // constructor.
          ViewOrderDetailsItemBindingImpl impl = new ViewOrderDetailsItemBindingImpl(component, view,
              imageItemIv, itemPriceTv, itemTv, quantityTv);
          impl.mDirtyFlags = -1L;
          impl.imageItemIv.setTag(null);
          impl.itemPriceTv.setTag(null);
          impl.itemTv.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.quantityTv.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_order_details_item is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/view_order_share_sheet_0".equals(tag)) {
          return new ViewOrderShareSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_share_sheet is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_profile_header_0".equals(tag)) {
          // Count 9 covers slots 0 to 8. Slot 2 is a constraint Group and slot 1 a
          // ShapeableImageView; a view of another type in either slot would make its cast throw.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 9, null,
              ViewProfileHeaderBindingImpl.sViewsWithIds);
          TextView addLocation = (TextView) bindings[5];
          CardView addProfileImageCard = (CardView) bindings[7];
          ImageView addProfileImageIcon = (ImageView) bindings[8];
          Group addProfileImageGroup = (Group) bindings[2];
          TextView currentLocation = (TextView) bindings[6];
          ShapeableImageView profileImage = (ShapeableImageView) bindings[1];
          TextView tvFullName = (TextView) bindings[3];
          TextView tvUsername = (TextView) bindings[4];
          ViewProfileHeaderBindingImpl impl = new ViewProfileHeaderBindingImpl(component, view, addLocation,
              addProfileImageCard, addProfileImageIcon, addProfileImageGroup, currentLocation, profileImage,
              tvFullName, tvUsername);
          // All bits of the dirty flags start set. Six mapped views and the root then have their
          // tags cleared before the root is tagged with the binding.
          impl.mDirtyFlags = -1L;
          impl.addLocation.setTag(null);
          impl.addProfileImageGroup.setTag(null);
          impl.currentLocation.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.profileImage.setTag(null);
          impl.tvFullName.setTag(null);
          impl.tvUsername.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_profile_section_title_0".equals(tag)) {
          // Count 2: the root at slot 0 and the title TextView at slot 1.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, null);
          TextView titleTV = (TextView) bindings[1];
          ViewProfileSectionTitleBindingImpl impl = new ViewProfileSectionTitleBindingImpl(component,
              view, titleTV);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.titleTV.setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_profile_section_title is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_spotlight_carousel_item_0".equals(tag)) {
          // Count 16 covers slots 0 to 15. The slots include layout helpers such as a Barrier at
          // 15 and two Guidelines at 10 and 11, as well as the app's DiscoverBadge at 5.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 16, null,
              ViewSpotlightCarouselItemBindingImpl.sViewsWithIds);
          ImageView backgroundImage = (ImageView) bindings[1];
          View bottomGradient = (View) bindings[14];
          View topGradient = (View) bindings[13];
          DiscoverBadge badge = (DiscoverBadge) bindings[5];
          Barrier textBarrier = (Barrier) bindings[15];
          TextView detailsText = (TextView) bindings[3];
          View scrimView = (View) bindings[12];
          Guideline endGuideline = (Guideline) bindings[11];
          Guideline startGuideline = (Guideline) bindings[10];
          ConstraintLayout mediaLayout = (ConstraintLayout) bindings[9];
          Button muteButton = (Button) bindings[6];
          Button playButton = (Button) bindings[7];
          MaterialButton secondaryActionButton = (MaterialButton) bindings[2];
          ConstraintLayout spotlightContainer = (ConstraintLayout) bindings[0];
          TextView spotlightTitle = (TextView) bindings[4];
          PlayerView videoPlayer = (PlayerView) bindings[8];
          // The constructor takes ten views in the order 1, 5, 3, 9, 6, 7, 2, 0, 4, 8. muteButton
          // (6) and playButton (7) are both Buttons, so exchanging them would compile.
          ViewSpotlightCarouselItemBindingImpl impl = new ViewSpotlightCarouselItemBindingImpl(component,
              view, backgroundImage, badge, detailsText, mediaLayout, muteButton, playButton,
              secondaryActionButton, spotlightContainer, spotlightTitle, videoPlayer);
          impl.mDirtyFlags = -1L;
          impl.backgroundImage.setTag(null);
          impl.badge.setTag(null);
          impl.detailsText.setTag(null);
          impl.secondaryActionButton.setTag(null);
          impl.spotlightContainer.setTag(null);
          impl.spotlightTitle.setTag(null);
          // The root's plain tag was cleared through spotlightContainer (slot 0). The binding is
          // then stored under the R.id.dataBinding key rather than through setRootTag.
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_spotlight_carousel_item is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_thumbs_down_list_item_0".equals(tag)) {
          return new ViewThumbsDownListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_thumbs_down_list_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/web_fragment_0".equals(tag)) {
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 3, null,
              WebFragmentBindingImpl.sViewsWithIds);
          ImageView closeButton = (ImageView) bindings[2];
          WebView webView = (WebView) bindings[1];
          // The constructor takes closeButton (slot 2) before webView (slot 1).
          WebFragmentBindingImpl impl = new WebFragmentBindingImpl(component, view, closeButton, webView);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          androidx.databinding.DataBinderMapperImpl.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
      }
      // This layout has its own id, 134, and a case placed after web_fragment's 133, matching the
      // order of the put calls rather than the order of the names.
      case 134: {
        if ("layout/card_view_merchant_branded_content_0".equals(tag)) {
          return new CardViewMerchantBrandedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_merchant_branded_content is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_all_protected_orders_paged_bottom_sheet_0".equals(tag)) {
          return new FragmentAllProtectedOrdersPagedBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_protected_orders_paged_bottom_sheet is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_base_resolve_flow_0".equals(tag)) {
          return new FragmentBaseResolveFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_resolve_flow is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_claim_item_selection_0".equals(tag)) {
          return new FragmentClaimItemSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_item_selection is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_claim_status_0".equals(tag)) {
          return new FragmentClaimStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_status is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_discover_product_detail_0".equals(tag)) {
          return new FragmentDiscoverProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_product_detail is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_edit_quantity_0".equals(tag)) {
          return new FragmentEditQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_quantity is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_email_connection_animation_0".equals(tag)) {
          return new FragmentEmailConnectionAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_connection_animation is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_map_v2_0".equals(tag)) {
          return new FragmentMapV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_v2 is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_order_summary_0".equals(tag)) {
          return new FragmentOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_order_tracking_0".equals(tag)) {
          return new FragmentOrderTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_tracking is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_provider_landing_0".equals(tag)) {
          return new FragmentProviderLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_landing is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_reached_limit_0".equals(tag)) {
          return new FragmentReachedLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reached_limit is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_resolve_center_0".equals(tag)) {
          return new FragmentResolveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_center is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_resolve_edit_quantity_0".equals(tag)) {
          return new FragmentResolveEditQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_edit_quantity is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_resolve_flow_add_details_0".equals(tag)) {
          return new FragmentResolveFlowAddDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_add_details is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_resolve_flow_cancel_claim_0".equals(tag)) {
          return new FragmentResolveFlowCancelClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_cancel_claim is invalid. Received: " + tag);
      }
      case 151: {
        if ("layout/fragment_resolve_flow_damaged_item_0".equals(tag)) {
          return new FragmentResolveFlowDamagedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_damaged_item is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_resolve_flow_issue_selection_0".equals(tag)) {
          return new FragmentResolveFlowIssueSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_issue_selection is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_resolve_flow_perishable_item_0".equals(tag)) {
          return new FragmentResolveFlowPerishableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_perishable_item is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_resolve_flow_resolution_preference_0".equals(tag)) {
          return new FragmentResolveFlowResolutionPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_resolution_preference is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_resolve_flow_shipping_issue_0".equals(tag)) {
          return new FragmentResolveFlowShippingIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_shipping_issue is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_resolve_flow_submitting_claim_0".equals(tag)) {
          return new FragmentResolveFlowSubmittingClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_submitting_claim is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_resolve_flow_where_is_my_package_0".equals(tag)) {
          return new FragmentResolveFlowWhereIsMyPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_flow_where_is_my_package is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_resolve_loading_0".equals(tag)) {
          return new FragmentResolveLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_loading is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_resolve_merchant_order_info_0".equals(tag)) {
          return new FragmentResolveMerchantOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resolve_merchant_order_info is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_select_email_app_0".equals(tag)) {
          return new FragmentSelectEmailAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_email_app is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_welcome_carousel_0".equals(tag)) {
          return new FragmentWelcomeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_carousel is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/list_item_welcome_carousel_0".equals(tag)) {
          return new ListItemWelcomeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welcome_carousel is invalid. Received: " + tag);
      }
      case 163: {
        // map_v2_action_card has its own id and binding class, separate from map_action_card at
        // 98. The two tags differ only by the v2 segment, and each case accepts only its own.
        if ("layout/map_v2_action_card_0".equals(tag)) {
          return new MapV2ActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_v2_action_card is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/map_v2_god_view_card_0".equals(tag)) {
          return new MapV2GodViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_v2_god_view_card is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/map_v2_shipment_card_0".equals(tag)) {
          return new MapV2ShipmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_v2_shipment_card is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/resolve_flow_dialog_buttons_0".equals(tag)) {
          return new ResolveFlowDialogButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resolve_flow_dialog_buttons is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/view_compose_tracking_item_0".equals(tag)) {
          // Count 2: the root at slot 0 and a ComposeView at slot 1.
          Object[] bindings = androidx.databinding.DataBinderMapperImpl.mapBindings(component, view, 2, null, ViewComposeTrackingItemBindingImpl.sViewsWithIds);
          // Views are cast inline in the constructor call instead of through locals. Slot 0 is
          // cast to ConstraintLayout twice, once here and once to clear its tag below.
          ViewComposeTrackingItemBindingImpl impl = new ViewComposeTrackingItemBindingImpl(component, view, (ComposeView) bindings[1], (ConstraintLayout) bindings[0]);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // As in the other cases of this group, the binding is stored under R.id.dataBinding
          // rather than handed to setRootTag.
          view.setTag(com.soltezo.app.R.id.dataBinding, impl);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for view_compose_tracking_item is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/view_holder_recommended_merchant_0".equals(tag)) {
          return new ViewHolderRecommendedMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_recommended_merchant is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/view_holder_recommended_merchants_list_0".equals(tag)) {
          return new ViewHolderRecommendedMerchantsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_recommended_merchants_list is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/view_holder_recommended_products_list_0".equals(tag)) {
          return new ViewHolderRecommendedProductsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_recommended_products_list is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/view_item_details_not_available_0".equals(tag)) {
          return new ViewItemDetailsNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_details_not_available is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/view_merchant_store_order_divider_0".equals(tag)) {
          return new ViewMerchantStoreOrderDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_merchant_store_order_divider is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/view_resolve_center_edit_quantity_item_0".equals(tag)) {
          return new ViewResolveCenterEditQuantityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_center_edit_quantity_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/view_resolve_center_issue_resolution_header_0".equals(tag)) {
          return new ViewResolveCenterIssueResolutionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_center_issue_resolution_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/view_resolve_date_divider_0".equals(tag)) {
          return new ViewResolveDateDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_date_divider is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/view_resolve_flow_image_text_button_0".equals(tag)) {
          return new ViewResolveFlowImageTextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_flow_image_text_button is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/view_resolve_flow_issue_selection_row_0".equals(tag)) {
          return new ViewResolveFlowIssueSelectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_flow_issue_selection_row is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/view_resolve_general_info_item_0".equals(tag)) {
          return new ViewResolveGeneralInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_general_info_item is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/view_resolve_general_info_welcome_0".equals(tag)) {
          return new ViewResolveGeneralInfoWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_general_info_welcome is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/view_resolve_instance_item_image_0".equals(tag)) {
          return new ViewResolveInstanceItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_instance_item_image is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/view_resolve_merchant_order_info_copy_row_0".equals(tag)) {
          return new ViewResolveMerchantOrderInfoCopyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_order_info_copy_row is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/view_resolve_merchant_store_active_issue_0".equals(tag)) {
          return new ViewResolveMerchantStoreActiveIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_store_active_issue is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_resolve_merchant_store_edit_quantity_0".equals(tag)) {
          return new ViewResolveMerchantStoreEditQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_store_edit_quantity is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/view_resolve_merchant_store_item_status_0".equals(tag)) {
          return new ViewResolveMerchantStoreItemStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_store_item_status is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/view_resolve_merchant_store_select_item_0".equals(tag)) {
          return new ViewResolveMerchantStoreSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_store_select_item is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/view_resolve_merchant_store_title_and_subtitle_0".equals(tag)) {
          return new ViewResolveMerchantStoreTitleAndSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_merchant_store_title_and_subtitle is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/view_resolve_product_images_0".equals(tag)) {
          return new ViewResolveProductImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_product_images is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/view_resolve_shipment_divider_0".equals(tag)) {
          return new ViewResolveShipmentDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_shipment_divider is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/view_resolve_view_more_0".equals(tag)) {
          return new ViewResolveViewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resolve_view_more is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/view_summary_additional_info_0".equals(tag)) {
          return new ViewSummaryAdditionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_additional_info is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/view_summary_header_merchant_0".equals(tag)) {
          return new ViewSummaryHeaderMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_header_merchant is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/view_trackin_amazon_item_0".equals(tag)) {
          return new ViewTrackinAmazonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackin_amazon_item is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/view_tracking_item_order_history_button_0".equals(tag)) {
          return new ViewTrackingItemOrderHistoryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tracking_item_order_history_button is invalid. Received: " + tag);
      }
      case 194: {
        // 194 is the last id in the table and the last case label. A new layout would take 195 and
        // a new case here, which still lies in bucket (195 - 1) / 50 = 3.
        if ("layout/view_year_in_review_share_sheet_0".equals(tag)) {
          return new ViewYearInReviewShareSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_year_in_review_share_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id below 51 or above 194. getDataBinder never sends such ids here,
    // because the table holds nothing above 194 and ids 1 to 50 go to the first method.
    return null;
  }

  /**
   * Entry point for a single root view. It converts layoutId to an internal id, rejects a known
   * layout whose root has no tag, and delegates to the switch method for the id's bucket. That
   * method returns the binding or throws on a tag mismatch. An unknown layout returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so a layout missing from the table
    // gives 0 and goes straight to the null return.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      Object tag = view.getTag();
      // This check runs only for known layouts and before dispatch. A known layout inflated
      // without a tag throws RuntimeException here, while one with the wrong non-null tag throws
      // IllegalArgumentException from its case. An unknown layout with no tag returns null without
      // throwing.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids by fifty: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id
      // 51 gives 50 / 50 = 1, id 101 gives 2 and id 194 gives 193 / 50 = 3.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // internalGetViewDataBinding1 handles internal ids 51 through 133
        case 1:
        // Buckets 1, 2 and 3 share one method. For example, id 120 gives 119 / 50 = 2 and id 194
        // gives 3, and both need the case labels of internalGetViewDataBinding1, which covers ids
        // 51 to 194.
        case 2:
        case 3: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a known id whose bucket has no case above. The
    // caller then gets null rather than an exception.
    return null;
  }

  /**
   * Variant for several root views. An empty array returns null at once, and a null array throws
   * NullPointerException at views.length. For a known layout, a first view without a tag throws
   * RuntimeException. Every other path ends in the null return, so no binding is built through
   * this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view method: 0 means the layout is not in this mapper
    // and skips the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists other mappers beside this one, so layouts this class does not know, for which
   * getDataBinder returns null, can be handled by theirs. A new list with new mapper instances is
   * built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below, so filling the list needs no growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry comes from the data-binding library's base adapters package. The other three
    // are mappers in this app's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soltezo.app.core.ui.DataBinderMapperImpl());
    result.add(new com.soltezo.app.profile.accounts.DataBinderMapperImpl());
    result.add(new com.soltezo.app.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a tag string back to a layout id through the shared helper.
   */
  @Override
  public int getLayoutId(String tag) {
    // The table passed in is the one getDataBinder reads. A layout added to the static block
    // therefore needs no separate entry for this lookup.
    return androidx.databinding.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  /**
   * Turns a numeric binding-resource id into its name through the shared helper. No table from
   * this class is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // localId is forwarded unchanged, so whatever the helper does with an id it does not know is
    // what callers see.
    return androidx.databinding.DataBinderMapperImpl.brIdName(localId);
  }
}
