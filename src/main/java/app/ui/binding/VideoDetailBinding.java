package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.b.R;

/**
 * The binding of activity_player (the play screen). Views are found by their ids; banner and
 * tabsHeader are the bindings of their included layouts, chip has no layout here and stays null.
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

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            tabController = (app.filter.PlayerActivity) variable;
        } else if (variableId == 44) {
            pageAdapter = (app.adapter.MovieDetailViewModel) variable;
        } else if (variableId == 16) {
            pageListener = (app.viewmodel.MainViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
