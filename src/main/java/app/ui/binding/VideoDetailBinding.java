package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui3.ViewBindingsKt;
import com.b.R;

/**
 * The binding of activity_player (the play screen). Views are found by their ids; banner and
 * tabsHeader are the bindings of their included layouts, chip has no layout here and stays null.
 * The view model's lists and texts are bound in executeBindings.
 */
public class VideoDetailBinding extends HomeFragmentBinding {

    public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.header),
                root.findViewById(R.id.topPanel),
                root.findViewById(R.id.mainPanel),
                root.findViewById(R.id.bottomPanel),
                root.findViewById(R.id.footerPanel),
                root.findViewById(R.id.groupEmpty),
                root.findViewById(R.id.iconBack),
                root.findViewById(R.id.iconShare),
                root.findViewById(R.id.iconFavorite),
                root.findViewById(R.id.iconPlay),
                root.findViewById(R.id.iconClose),
                root.findViewById(R.id.iconMore),
                root.findViewById(R.id.iconStar),
                root.findViewById(R.id.iconInfo),
                root.findViewById(R.id.iconSearch),
                bound(root, R.id.banner),
                null,
                bound(root, R.id.tabsHeader),
                root.findViewById(R.id.fabMenu),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.recyclerPrimary),
                root.findViewById(R.id.recyclerSecondary),
                root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.recyclerGrid),
                root.findViewById(R.id.recyclerList),
                root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.summaryText),
                root.findViewById(R.id.countText),
                root.findViewById(R.id.labelText),
                root.findViewById(R.id.captionText),
                root.findViewById(R.id.badgeText),
                root.findViewById(R.id.hintText),
                root.findViewById(R.id.errorText),
                root.findViewById(R.id.emptyText),
                root.findViewById(R.id.moreText),
                root.findViewById(R.id.durationText),
                root.findViewById(R.id.authorText),
                root.findViewById(R.id.dateText),
                root.findViewById(R.id.tagText),
                root.findViewById(R.id.scoreText),
                root.findViewById(R.id.genreText),
                root.findViewById(R.id.yearText),
                root.findViewById(R.id.ratingText),
                root.findViewById(R.id.votesText),
                root.findViewById(R.id.countryText),
                root.findViewById(R.id.languageText),
                root.findViewById(R.id.castText),
                root.findViewById(R.id.directorText),
                root.findViewById(R.id.synopsisText),
                root.findViewById(R.id.footerText),
                root.findViewById(R.id.divider));
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** The binding of the included layout with this id, null when it is absent or unbound. */
    private static <T extends ViewDataBinding> T bound(View root, int id) {
        View included = root.findViewById(id);
        return included == null ? null : DataBindingUtil.<T>bind(included);
    }

    /** True until the screen's view model is bound, and again when one of its lists changes. */
    private boolean dirty = true;

    /**
     * Binds the play screen to its view model: the movie's title and description, the episodes
     * of the season in view (a tap plays one), a live channel's neighbours, paged by
     * load-more (MovieDetailViewModel.loadChannelList; a tap switches to one), and the videos
     * like the one playing (likeMovies; a tap opens its play screen).
     */
    @Override
    protected void executeBindings() {
        dirty = false;
        app.adapter.MovieDetailViewModel vm = pageAdapter;
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getCurrentMovie());
        updateLiveDataRegistration(1, vm.getEpisodeList());
        updateLiveDataRegistration(2, vm.playerChoices);
        updateLiveDataRegistration(3, vm.getHasMoreChannels());
        updateLiveDataRegistration(4, vm.likeMovies);
        app.model.MovieInfo movie = vm.getCurrentMovie().getValue();
        titleText.setText(movie == null ? null : movie.getTitleText());
        synopsisText.setText(movie == null ? null : movie.description);
        ViewBindingsKt.setAdapter(recyclerList, vm.getMainEpisodesAdapter().getValue());
        ViewBindingsKt.submitList2(recyclerList, vm.getEpisodeList().getValue());
        ViewBindingsKt.setAdapter(recyclerGrid, vm.getChannelDataAdapter());
        ViewBindingsKt.submitList2(recyclerGrid, vm.playerChoices.getValue());
        ViewBindingsKt.setAdapter(recyclerSecondary, vm.getVerticalMovieAdapter());
        ViewBindingsKt.submitList2(recyclerSecondary, vm.likeMovies.getValue());
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> vm.loadChannelList(1));
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(vm.getHasMoreChannels().getValue()));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            tabController = (app.filter.PlayerActivity) variable;
        } else if (variableId == 44) {
            pageAdapter = (app.adapter.MovieDetailViewModel) variable;
            invalidateAll();
        } else if (variableId == 16) {
            pageListener = (app.viewmodel.MainViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }
}
