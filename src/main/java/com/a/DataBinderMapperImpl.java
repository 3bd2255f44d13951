/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes for the
 * data-binding framework. LAYOUT_IDS turns a layout id into a local index from 1 to 31.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/NAME_0" string and builds the matching binding. getLayoutId and convertBrIdToString go
 * the other way, from a tag or a variable id back to an id or a name, through reflection on
 * R.layout and BR, and collectDependencies names the one further mapper to consult.
 */
package com.a;

import app.feedback.MovieNativeAdFrame;
import app.feedback.NativeAdFrame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.BindingViewMapper;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.Activity1Binding;
import app.databinding.ItemSearchHorizontalBinding;
import app.databinding.RefreshListBinding;
import app.databinding.ItemSearchVerticalBinding;
import app.databinding.SwipeListBinding;
import app.databinding.ItemMovieBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ItemPosterBinding;
import app.databinding.ItemBannerBinding;
import app.databinding.RefreshableListBinding;
import app.databinding.ProductPriceBinding;
import app.databinding.MovieSummaryCardBinding;
import app.databinding.SwipeListBinding2;
import app.databinding.BadgeCardBinding;
import app.databinding.MovieDetailBinding;
import app.databinding.MediaItemBinding;
import app.databinding.SearchBinding;
import app.databinding.MediaItemBinding2;
import app.databinding.ActivityDetailBinding;
import app.databinding.TimeContentItemBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.AdCardItemBinding;
import app.databinding.NativeAdLargeBinding;
import app.databinding.ContainerItemBinding;
import app.databinding.NativeAdSmallBinding;
import app.databinding.ContainerBinding;
import app.databinding.NativeAdMediaBinding;
import app.databinding.AdImageItemBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.DetailToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers that getDataBinder switches on.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of this
     * module's. The initial capacity equals the 31 entries.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(31);

    static {
        // Each value must equal the case label in getDataBinder that builds that layout's binding.
        // The numbers follow the layout names in alphabetical order.
        LAYOUT_IDS.put(R.layout.activity_1, 1);
        LAYOUT_IDS.put(R.layout.activity_a_actor, 2);
        LAYOUT_IDS.put(R.layout.activity_feedback_a, 3);
        LAYOUT_IDS.put(R.layout.activity_feedback_history_a, 4);
        LAYOUT_IDS.put(R.layout.activity_feedback_msg_a, 5);
        LAYOUT_IDS.put(R.layout.activity_more, 6);
        LAYOUT_IDS.put(R.layout.activity_search, 7);
        LAYOUT_IDS.put(R.layout.activity_see_all, 8);
        LAYOUT_IDS.put(R.layout.activity_trailer, 9);
        LAYOUT_IDS.put(R.layout.ad_movie_horizontal_native_a, 10);
        LAYOUT_IDS.put(R.layout.ad_movie_vertical_native_a, 11);
        LAYOUT_IDS.put(R.layout.ad_native_home, 12);
        LAYOUT_IDS.put(R.layout.fragment_home_a, 13);
        LAYOUT_IDS.put(R.layout.fragment_trailer_a, 14);
        LAYOUT_IDS.put(R.layout.fragment_vip_a, 15);
        LAYOUT_IDS.put(R.layout.item_actor_a, 16);
        LAYOUT_IDS.put(R.layout.item_banner_a, 17);
        LAYOUT_IDS.put(R.layout.item_big_movie_a, 18);
        LAYOUT_IDS.put(R.layout.item_feedback_a, 19);
        LAYOUT_IDS.put(R.layout.item_feedback_msg_content_a, 20);
        LAYOUT_IDS.put(R.layout.item_feedback_msg_media_a, 21);
        LAYOUT_IDS.put(R.layout.item_feedback_msg_text_a, 22);
        LAYOUT_IDS.put(R.layout.item_movie_a, 23);
        LAYOUT_IDS.put(R.layout.item_movie_horizontal_ad_a, 24);
        LAYOUT_IDS.put(R.layout.item_movie_vertical_ad_a, 25);
        LAYOUT_IDS.put(R.layout.item_recommend_a, 26);
        LAYOUT_IDS.put(R.layout.item_search_horizontal_a, 27);
        LAYOUT_IDS.put(R.layout.item_search_vertical_a, 28);
        LAYOUT_IDS.put(R.layout.item_trailer_a, 29);
        LAYOUT_IDS.put(R.layout.item_trailer_detail_a, 30);
        LAYOUT_IDS.put(R.layout.item_vip_scheme_a, 31);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Only the adapters library's mapper: the com.architecture, com.common and com.fenvatra
        // modules have no binding classes of their own in this build, so they have no mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The returned mappers are consulted alongside this one, so layouts and variable ids of
        // the adapters library are resolved by that mapper rather than here.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Takes the inflated root of a single-root layout and returns its binding. Layouts of other
     * modules give null, and a wrong or missing tag on one of this module's layouts throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // localeId is the local case number, or 0 for a layout outside this module, in which case
        // control skips the switch and returns null.
        int localeId = LAYOUT_IDS.get(layoutId);
        if (localeId > 0) {
            Object tag = view.getTag();
            // The root tag is what identifies the inflated layout variant, so an untagged view
            // cannot be bound and fails with an exception rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 31 all follow one rule: an exact match of the tag with "layout/NAME_0"
            // yields the binding, and any other tag throws IllegalArgumentException naming the
            // layout and the tag received. There is no default because the values come only from
            // LAYOUT_IDS.
            switch (localeId) {
                case 1:
                    // For example, activity_1 inflated with root tag "layout/activity_1_0" gives
                    // an Activity1Binding, while a tag "layout/activity_1_1" throws.
                    if ("layout/activity_1_0".equals(tag)) {
                        return new Activity1Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_1 is invalid. Received: " + tag);
                case 2:
                    // The binding class built for a layout need not share its name, as here. The
                    // pairing exists only in this switch, so renaming either side means editing
                    // the case.
                    if ("layout/activity_a_actor_0".equals(tag)) {
                        return new DetailToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_a_actor is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_feedback_a_0".equals(tag)) {
                        return new ProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback_a is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_feedback_history_a_0".equals(tag)) {
                        return new RefreshableListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback_history_a is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_feedback_msg_a_0".equals(tag)) {
                        return new SwipeListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback_msg_a is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_more_0".equals(tag)) {
                        return new MovieDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_see_all_0".equals(tag)) {
                        return new ActivityDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_see_all is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_trailer_0".equals(tag)) {
                        return new VideoPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trailer is invalid. Received: " + tag);
                case 10:
                    if ("layout/ad_movie_horizontal_native_a_0".equals(tag)) {
                        return new NativeAdLargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_movie_horizontal_native_a is invalid. Received: " + tag);
                case 11:
                    if ("layout/ad_movie_vertical_native_a_0".equals(tag)) {
                        return new NativeAdSmallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_movie_vertical_native_a is invalid. Received: " + tag);
                case 12:
                    if ("layout/ad_native_home_0".equals(tag)) {
                        return new NativeAdMediaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_native_home is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_home_a_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_a is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_trailer_a_0".equals(tag)) {
                        return new RefreshListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trailer_a is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_vip_a_0".equals(tag)) {
                        return new SwipeListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_a is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_actor_a_0".equals(tag)) {
                        return new ItemTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_actor_a is invalid. Received: " + tag);
                case 17:
                    if (!"layout/item_banner_a_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_banner_a is invalid. Received: " + tag);
                    }
                    // Unlike most cases, this binding is assembled here. mapBindings collects the
                    // 2 bound child views from the tree in the order the constructor takes them:
                    // index 0 is cast to ConstraintLayout and index 1 to ShapeableImageView.
                    Object[] mapBindings = BindingViewMapper.mapBindings(bindingComponent, view, 2, null, null);
                    ItemBannerBinding itemBannerBinding = new ItemBannerBinding(bindingComponent, view, (ConstraintLayout) mapBindings[0], (ShapeableImageView) mapBindings[1]);
                    // -1L sets all 64 bits of the flag word, so every flag starts out dirty.
                    itemBannerBinding.mDirtyFlags = -1L;
                    itemBannerBinding.rootLayout.setTag(null);
                    itemBannerBinding.bannerImage.setTag(null);
                    // Storing the binding under the library's dataBinding id lets code that holds
                    // only the root view fetch this binding back from it.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, itemBannerBinding);
                    itemBannerBinding.invalidateAll();
                    return itemBannerBinding;
                case 18:
                    if ("layout/item_big_movie_a_0".equals(tag)) {
                        return new MovieSummaryCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_big_movie_a is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_feedback_a_0".equals(tag)) {
                        return new BadgeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_a is invalid. Received: " + tag);
                case 20:
                    if ("layout/item_feedback_msg_content_a_0".equals(tag)) {
                        return new MediaItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_msg_content_a is invalid. Received: " + tag);
                case 21:
                    if ("layout/item_feedback_msg_media_a_0".equals(tag)) {
                        return new MediaItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_msg_media_a is invalid. Received: " + tag);
                case 22:
                    if ("layout/item_feedback_msg_text_a_0".equals(tag)) {
                        return new TimeContentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback_msg_text_a is invalid. Received: " + tag);
                case 23:
                    if ("layout/item_movie_a_0".equals(tag)) {
                        return new AdCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_movie_a is invalid. Received: " + tag);
                case 24:
                    if (!"layout/item_movie_horizontal_ad_a_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_movie_horizontal_ad_a is invalid. Received: " + tag);
                    }
                    // Same manual assembly as the banner case, but with a single bound view, the
                    // NativeAdFrame at index 0. This binding's flag field is dirtyFlags rather
                    // than mDirtyFlags.
                    Object[] mapBindings2 = BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null);
                    ContainerItemBinding containerItemBinding = new ContainerItemBinding(bindingComponent, view, (NativeAdFrame) mapBindings2[0]);
                    // As with the banner, -1L marks every flag dirty before invalidateAll runs.
                    containerItemBinding.dirtyFlags = -1L;
                    ((NativeAdFrame) containerItemBinding.container).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, containerItemBinding);
                    containerItemBinding.invalidateAll();
                    return containerItemBinding;
                case 25:
                    if (!"layout/item_movie_vertical_ad_a_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_movie_vertical_ad_a is invalid. Received: " + tag);
                    }
                    // Same as the horizontal ad case, except that the single view is cast to
                    // MovieNativeAdFrame, so a view of any other type at index 0 throws
                    // ClassCastException.
                    Object[] mapBindings3 = BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null);
                    ContainerBinding containerBinding = new ContainerBinding(bindingComponent, view, (MovieNativeAdFrame) mapBindings3[0]);
                    containerBinding.dirtyFlags = -1L;
                    ((MovieNativeAdFrame) containerBinding.container).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, containerBinding);
                    containerBinding.invalidateAll();
                    return containerBinding;
                case 26:
                    if ("layout/item_recommend_a_0".equals(tag)) {
                        return new AdImageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_a is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_search_horizontal_a_0".equals(tag)) {
                        return new ItemSearchHorizontalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_horizontal_a is invalid. Received: " + tag);
                case 28:
                    if ("layout/item_search_vertical_a_0".equals(tag)) {
                        return new ItemSearchVerticalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_vertical_a is invalid. Received: " + tag);
                case 29:
                    if ("layout/item_trailer_a_0".equals(tag)) {
                        return new ItemMovieBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trailer_a is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_trailer_detail_a_0".equals(tag)) {
                        return new ItemPosterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trailer_detail_a is invalid. Received: " + tag);
                case 31:
                    if ("layout/item_vip_scheme_a_0".equals(tag)) {
                        return new ProductPriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_scheme_a is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts absent from LAYOUT_IDS, telling the caller that this mapper has
        // no binding for that layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This variant never returns a binding. It returns null for an empty array, a layout of
        // another module or a tagged first view, and it throws only when one of this module's
        // layouts arrives with an untagged first view.
        if (views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The layout id of a root tag "layout/NAME_0", for this module's layouts only; 0 otherwise.
     */
    @Override
    public int getLayoutId(String tag) {
        // "layout/" and "_0" cannot overlap because '/' differs from '_'. Any tag passing this
        // check therefore has at least 9 chars, and the substring below always has valid bounds.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Stripping the 7-char prefix and the 2-char suffix gives the field name, so
            // "layout/item_movie_a_0" becomes "item_movie_a", and that field's static int value is
            // read from R.layout.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists in R.layout but is not one of the 31 layouts in LAYOUT_IDS still
            // gives 0.
            return LAYOUT_IDS.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // Covers NoSuchFieldException for names that are not in R.layout, such as the empty
            // name cut from "layout/_0".
            return 0;
        }
    }

    /**
     * The name of a data-binding variable id of this module (its BR), or null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Linear scan over BR's public fields that matches by value: the first field whose static
        // int equals localId supplies the name.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
                // BR fields are public constants.
            }
        }
        // No field holding that value gives null.
        return null;
    }
}
