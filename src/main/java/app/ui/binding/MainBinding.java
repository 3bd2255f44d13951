/*
 * Binds the screen that lists movies for deletion: a back button, edit, cancel, select-all and
 * delete texts, a title, an empty-state view and a RecyclerView. Texts come from the
 * MainViewModel's countries strings and from the DeleteCountViewModel presenter's deleteCount and
 * deleteMessage. The presenter's selectedList and canDelete LiveData drive the list, the empty
 * state and which controls show. setVariable and LiveData changes set bits in mDirtyFlags,
 * executeBindings turns those bits into view updates, and onClick sends clicks back to the
 * presenter, the VideoListActivity item or the database.
 */
package app.ui.binding;

import app.adapter.DeleteCountViewModel;
import app.home.MovieListAdapter;
import app.filter.VideoListActivity;
import app.model.AccountStrings;
import app.model.MovieInfo;
import app.model.ads.EmptyStateView;
import callback.ClickHandler;
import adapters.TextBindingAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.util.LiveDataUtils;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.b.R;
import com.common.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MainBinding extends ContentBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 and 11 are found by layout id rather than by binding tag; slot 11 becomes the
        // plain View passed to the parent.
        sViewsWithIds.put(R.id.clTitle, 10);
        sViewsWithIds.put(R.id.view2, 11);
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mean a new value in selectedList, countries, deleteCount,
     * canDelete and deleteMessage. Bits 0x20, 0x40, 0x80 and 0x100 mean a new presenter, adapter,
     * item and view model, and 0x200 means a full rebind. executeBindings adds 0x400 or 0x800 for
     * a present or missing list, 0x4000 or 0x8000 for canDelete true or false, and 0x2000 or
     * 0x1000 for whether tvEdit may show. The field starts at -1 until the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final EmptyStateView noDataView;
    public final TextView tvSelectAll;
    public final TextView tvDelete;
    public final ClickHandler mCallback6;
    public final ClickHandler mCallback7;
    public final ClickHandler mCallback9;
    public final ClickHandler mCallback8;
    public final ClickHandler mCallback10;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 9 come from binding tags, and 10 and 11 come from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
, (ConstraintLayout) bindings[7]
, (ImageView) bindings[1]
, (RecyclerView) bindings[6]
, (TextView) bindings[4]
, (TextView) bindings[3]
, (TextView) bindings[2]
, (View) bindings[11]
        );
        this.clRootView.setTag(null);
        this.imageBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noDataView = (EmptyStateView) bindings[5];
        this.noDataView.setTag(null);
        this.tvSelectAll = (TextView) bindings[8];
        this.tvSelectAll.setTag(null);
        this.tvDelete = (TextView) bindings[9];
        this.tvDelete.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCancel.setTag(null);
        this.tvEdit.setTag(null);
        this.tvTitle.setTag(null);
        // Registering this binding on the root lets DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // The handler ids match the views that executeBindings gives them: 1 imageBack, 2 tvEdit,
        // 3 tvCancel, 4 tvSelectAll and 5 tvDelete, and onClick switches on the same ids.
        mCallback7 = new ClickHandler(this, 2);
        mCallback9 = new ClickHandler(this, 4);
        mCallback8 = new ClickHandler(this, 3);
        mCallback10 = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough, because every mask that writes to a view below contains
                // it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            this.presenter = (DeleteCountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        }
        else if (3 == variableId) {
            this.adapterViewModel = (MovieListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (17 == variableId) {
            this.item = (VideoListActivity) variable;
            synchronized(this) {
                // No mask in executeBindings contains 0x80, because item is read only inside
                // onClick, at click time.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else if (16 == variableId) {
            this.viewModel = (MainViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Called when an observed field changes: (localFieldId, fieldId, object)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot that executeBindings passes to
        // updateLiveDataRegistration: 0 selectedList, 1 countries, 2 deleteCount, 3 canDelete and
        // 4 deleteMessage. Each handler below sets its bit only for fieldId 0, the whole-value
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterSelectedList((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCountries((NonNullLiveData<AccountStrings>) object, fieldId);
            case 2 :
                return onChangePresenterDeleteCount((LiveData) object, fieldId);
            case 3 :
                return onChangePresenterCanDelete((MutableLiveData) object, fieldId);
            case 4 :
                return onChangePresenterDeleteMessage((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSelectedList(MutableLiveData PresenterSelectedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountries(NonNullLiveData<AccountStrings> ViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDeleteCount(LiveData PresenterDeleteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCanDelete(MutableLiveData PresenterCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterDeleteMessage(MutableLiveData PresenterDeleteMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteCountViewModel presenter = this.presenter;
        MovieListAdapter adapterViewModel = this.adapterViewModel;
        MainViewModel viewModel = this.viewModel;
        LiveData presenterSelectedList;
        List presenterSelectedListValue;
        boolean presenterSelectedListValueNull;
        String presenterDeleteCountValue;
        boolean presenterCanDeleteValue;
        boolean presenterCanDeleteValueInvert;
        String presenterDeleteMessageValue;

        // 0x23d joins every presenter-driven bit, 0x1, 0x4, 0x8, 0x10 and 0x20, with 0x200; a
        // change to only the view model or the adapter skips this block and leaves the presenter
        // values at their defaults.
        if ((dirtyFlags & 0x23dL) != 0) {
                // 0x221 re-reads the list on a full rebind, a new presenter or a new selectedList
                // value; slot 0 is re-registered, so a replaced presenter's list stops being
                // observed.
                long selectedListDirty = dirtyFlags & 0x221L;
                if (selectedListDirty != 0) {
                    if (presenter != null) {
                        // read presenter.selectedList
                        presenterSelectedList = presenter.selectedList;
                    } else {
                        presenterSelectedList = null;
                    }
                    updateLiveDataRegistration(0, presenterSelectedList);
                    if (presenterSelectedList != null) {
                        // read presenter.selectedList.getValue()
                        presenterSelectedListValue = (List) presenterSelectedList.getValue();
                    } else {
                        presenterSelectedListValue = null;
                    }
                    // The null test picks a branch bit for later steps: 0x800 for a missing list,
                    // or 0x400, which asks for the size check further down.
                    presenterSelectedListValueNull = presenterSelectedListValue == null;
                    if (selectedListDirty != 0) {
                        if (presenterSelectedListValueNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    presenterSelectedListValueNull = false;
                    presenterSelectedList = null;
                    presenterSelectedListValue = null;
                }

                if ((dirtyFlags & 0x224L) != 0) {
                    LiveData presenterDeleteCount;
                    if (presenter != null) {
                        // read presenter.deleteCount
                        presenterDeleteCount = presenter.deleteCount;
                    } else {
                        presenterDeleteCount = null;
                    }
                    // Slot 2 follows presenter.deleteCount, and its String value becomes
                    // tvDelete's text; it is null when the presenter or the value is missing.
                    updateLiveDataRegistration(2, presenterDeleteCount);
                    if (presenterDeleteCount != null) {
                        // read presenter.deleteCount.getValue()
                        presenterDeleteCountValue = (String) presenterDeleteCount.getValue();
                    } else {
                        presenterDeleteCountValue = null;
                    }
                } else {
                    presenterDeleteCountValue = null;
                }

                long canDeleteDirty = dirtyFlags & 0x229L;
                if (canDeleteDirty != 0) {
                    LiveData presenterCanDelete;
                    if (presenter != null) {
                        // read presenter.canDelete
                        presenterCanDelete = presenter.canDelete;
                    } else {
                        presenterCanDelete = null;
                    }
                    updateLiveDataRegistration(3, presenterCanDelete);
                    // read presenter.canDelete.getValue()
                    presenterCanDeleteValue = ViewDataBinding.safeUnbox(presenterCanDelete != null ? (Boolean) presenterCanDelete.getValue() : null);
                    // safeUnbox above turns a missing presenter, LiveData or value into false. The
                    // inverse then sets 0x8000 when canDelete is false and 0x4000 when it is true.
                    // Example: a null value unboxes to false, the inverse is true, so 0x8000 is
                    // set.
                    presenterCanDeleteValueInvert = !presenterCanDeleteValue;
                    if (canDeleteDirty != 0) {
                        if (presenterCanDeleteValueInvert) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                } else {
                    presenterCanDeleteValue = false;
                    presenterCanDeleteValueInvert = false;
                }

                if ((dirtyFlags & 0x230L) != 0) {
                    LiveData presenterDeleteMessage;
                    if (presenter != null) {
                        // read presenter.deleteMessage
                        presenterDeleteMessage = presenter.deleteMessage;
                    } else {
                        presenterDeleteMessage = null;
                    }
                    // Slot 4 follows presenter.deleteMessage, which becomes tvTitle's text.
                    updateLiveDataRegistration(4, presenterDeleteMessage);
                    if (presenterDeleteMessage != null) {
                        // read presenter.deleteMessage.getValue()
                        presenterDeleteMessageValue = (String) presenterDeleteMessage.getValue();
                    } else {
                        presenterDeleteMessageValue = null;
                    }
                } else {
                    presenterDeleteMessageValue = null;
                }
        } else {
            presenterDeleteCountValue = null;
            presenterSelectedList = null;
            presenterSelectedListValue = null;
            presenterDeleteMessageValue = null;
            presenterCanDeleteValue = false;
            presenterCanDeleteValueInvert = false;
            presenterSelectedListValueNull = false;
        }

        String viewModelCountriesValueGetC_edit;
        String viewModelCountriesValueGetC_select_all;
        String viewModelCountriesValueGetC_cancel;
        // 0x302 (a new countries value, a new view model or a full rebind) reads c_cancel, c_edit
        // and c_select_all for tvCancel, tvEdit and tvSelectAll; all three stay null when the view
        // model or its value is missing.
        if ((dirtyFlags & 0x302L) != 0) {
                NonNullLiveData<AccountStrings> viewModelCountries;
                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.countries;
                } else {
                    viewModelCountries = null;
                }
                updateLiveDataRegistration(1, viewModelCountries);

                AccountStrings viewModelCountriesValue;
                if (viewModelCountries != null) {
                    // read viewModel.countries.getValue()
                    viewModelCountriesValue = viewModelCountries.getValue();
                } else {
                    viewModelCountriesValue = null;
                }

                if (viewModelCountriesValue != null) {
                    // read viewModel.countries.getValue().c_cancel
                    viewModelCountriesValueGetC_cancel = viewModelCountriesValue.getC_cancel();
                    // read viewModel.countries.getValue().c_edit
                    viewModelCountriesValueGetC_edit = viewModelCountriesValue.getC_edit();
                    // read viewModel.countries.getValue().c_select_all
                    viewModelCountriesValueGetC_select_all = viewModelCountriesValue.getC_select_all();
                } else {
                    viewModelCountriesValueGetC_cancel = null;
                    viewModelCountriesValueGetC_select_all = null;
                    viewModelCountriesValueGetC_edit = null;
                }
        } else {
            viewModelCountriesValueGetC_cancel = null;
            viewModelCountriesValueGetC_select_all = null;
            viewModelCountriesValueGetC_edit = null;
        }

        int presenterSelectedListValueSize;
        boolean presenterSelectedListValueIsEmpty;
        boolean presenterSelectedListValueNotNull;
        // 0x8400 runs when the list is present (0x400) or canDelete is false (0x8000), and
        // re-reads selectedList through slot 0 again.
        if ((dirtyFlags & 0x8400L) != 0) {
                if (presenter != null) {
                    // read presenter.selectedList
                    presenterSelectedList = presenter.selectedList;
                }
                updateLiveDataRegistration(0, presenterSelectedList);
                if (presenterSelectedList != null) {
                    // read presenter.selectedList.getValue()
                    presenterSelectedListValue = (List) presenterSelectedList.getValue();
                }

                // Under 0x400 the list is present and isEmpty is size == 0; a list of 3 movies
                // gives size 3 and isEmpty false.
                if ((dirtyFlags & 0x400L) != 0) {
                    if (presenterSelectedListValue != null) {
                        presenterSelectedListValueSize = presenterSelectedListValue.size();
                    } else {
                        presenterSelectedListValueSize = 0;
                    }
                    // read presenter.selectedList.getValue().size() == 0
                    presenterSelectedListValueIsEmpty = presenterSelectedListValueSize == 0;
                } else {
                    presenterSelectedListValueSize = 0;
                    presenterSelectedListValueIsEmpty = false;
                }
                // notNull holds only when canDelete is false and the list is present, which is the
                // first condition for showing tvEdit.
                presenterSelectedListValueNotNull = (dirtyFlags & 0x8000L) != 0 && presenterSelectedListValue != null;
        } else {
            presenterSelectedListValueSize = 0;
            presenterSelectedListValueIsEmpty = false;
            presenterSelectedListValueNotNull = false;
        }

        // After this step isEmpty is true for a missing list or a list of size 0 and false
        // otherwise, and it reaches noDataView only under this same 0x221 mask.
        if ((dirtyFlags & 0x221L) != 0) {
                // a missing list also counts as empty
                if (presenterSelectedListValueNull) {
                    presenterSelectedListValueIsEmpty = true;
                }
        } else {
            presenterSelectedListValueIsEmpty = false;
        }

        long editDirty = dirtyFlags & 0x229L;
        if (editDirty != 0) {
                // When canDelete is true, notNull is cleared, so tvEdit stays hidden in delete
                // mode; the result picks 0x2000 (check the size) or 0x1000 (hide).
                if (!presenterCanDeleteValueInvert) {
                    presenterSelectedListValueNotNull = false;
                }
                if (editDirty != 0) {
                    if (presenterSelectedListValueNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        } else {
            presenterSelectedListValueNotNull = false;
        }

        boolean presenterSelectedListValueSizeMoreThanZero;
        // Under 0x2000 the size test reads the list again and falls back to the earlier size if
        // the list is now null.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (presenter != null) {
                    // read presenter.selectedList
                    presenterSelectedList = presenter.selectedList;
                }
                updateLiveDataRegistration(0, presenterSelectedList);
                if (presenterSelectedList != null) {
                    // read presenter.selectedList.getValue()
                    presenterSelectedListValue = (List) presenterSelectedList.getValue();
                }
                // read presenter.selectedList.getValue().size() > 0
                presenterSelectedListValueSizeMoreThanZero = (presenterSelectedListValue != null ? presenterSelectedListValue.size() : presenterSelectedListValueSize) > 0;
        } else {
            presenterSelectedListValueSizeMoreThanZero = false;
        }

        long editVisibleDirty = dirtyFlags & 0x229L;
        // tvEdit shows only when canDelete is false and the list holds at least one movie.
        // Example: canDelete false with 2 entries gives true, canDelete false with an empty list
        // gives false, and canDelete true gives false.
        boolean editVisible = editVisibleDirty != 0 && presenterSelectedListValueNotNull && presenterSelectedListValueSizeMoreThanZero;

        // 0x228: clRootView and tvCancel both follow canDelete, so they show in delete mode and
        // hide otherwise.
        if ((dirtyFlags & 0x228L) != 0) {
            ViewBindingsKt.setVisibleAnimated(this.clRootView, presenterCanDeleteValue);
            ViewBindingsKt.setVisibleAnimated(this.tvCancel, presenterCanDeleteValue);
        }
        // Setup done on a full rebind only: background styles for clRootView and the RecyclerView,
        // and the click handlers, which never change after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            ConstraintLayout rootView = this.clRootView;
            Boolean applied = Boolean.TRUE;
            ViewBindingsKt.setBackgroundStyle(rootView, null, applied, null, null, null, applied);
            ViewBindingsKt.setClickListenerWithDelay(this.imageBack, 0, mCallback6);
            ViewBindingsKt.setClickListenerWithDelay(this.tvSelectAll, 0, mCallback9);
            ViewBindingsKt.setClickListenerWithDelay(this.tvDelete, 0, mCallback10);
            ViewBindingsKt.setBackgroundStyle(this.recyclerView, null, applied, null, null, null, null);
            ViewBindingsKt.setClickListenerWithDelay(this.tvCancel, 0, mCallback8);
            ViewBindingsKt.setClickListenerWithDelay(this.tvEdit, 0, mCallback7);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The same list drives both the empty state and the RecyclerView contents, so the two
            // update together.
            this.noDataView.setNoData(presenterSelectedListValueIsEmpty);
            ViewBindingsKt.submitList2(this.recyclerView, presenterSelectedListValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextBindingAdapter.setText(this.tvSelectAll, viewModelCountriesValueGetC_select_all);
            TextBindingAdapter.setText(this.tvCancel, viewModelCountriesValueGetC_cancel);
            TextBindingAdapter.setText(this.tvEdit, viewModelCountriesValueGetC_edit);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextBindingAdapter.setText(this.tvDelete, presenterDeleteCountValue);
        }
        // 0x240 (a new adapter or a full rebind) hands adapterViewModel to the RecyclerView.
        if ((dirtyFlags & 0x240L) != 0) {
            ViewBindingsKt.setAdapter(this.recyclerView, adapterViewModel);
        }
        if (editVisibleDirty != 0) {
            ViewBindingsKt.setVisibleAnimated(this.tvEdit, editVisible);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            TextBindingAdapter.setText(this.tvTitle, presenterDeleteMessageValue);
        }
    }
    @Override
    public final void onClick(int callbackId) {
        // Each case copies its variable into a local once and does nothing when that variable is
        // null.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // item
                VideoListActivity item = this.item;
                if (item != null) {
                    item.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                DeleteCountViewModel presenter = this.presenter;
                if (presenter != null) {
                    // Id 2 (tvEdit) turns delete mode on; on the next pass canDelete true shows
                    // clRootView and tvCancel and hides tvEdit.
                    LiveDataUtils.setValue(presenter.canDelete, Boolean.TRUE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                DeleteCountViewModel presenter = this.presenter;
                if (presenter != null) {
                    // Id 3 (tvCancel) turns delete mode off again.
                    LiveDataUtils.setValue(presenter.canDelete, Boolean.FALSE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                VideoListActivity item = this.item;
                if (item != null) {
                    // Id 4 (tvSelectAll) reads the activity's selectedList and marks each movie in
                    // it as selected, in place.
                    List<MovieInfo> list = ((DeleteCountViewModel) item.getViewModel()).selectedList.getValue();
                    if (list != null) {
                        // select every movie
                        for (MovieInfo movie : list) {
                            movie.selected = true;
                        }
                    }
                    ((DeleteCountViewModel) item.getViewModel()).selectedList.setValue(((DeleteCountViewModel) item.getViewModel()).selectedList.getValue());
                    // Setting the same list back makes the LiveData notify its observers, this
                    // binding's slot 0 among them, and notifyDataSetChanged redraws the adapter's
                    // rows with the new flags.
                    item.getVideoAdapter().notifyDataSetChanged();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                VideoListActivity item = this.item;
                if (item != null) {
                    List<MovieInfo> list = ((DeleteCountViewModel) item.getViewModel()).selectedList.getValue();
                    if (list != null) {
                        // Id 5 (tvDelete) collects only the selected movies; with 5 entries of
                        // which 2 are selected, only those 2 are passed to the DAO.
                        ArrayList<MovieInfo> selectedMovies = new ArrayList<>();
                        for (MovieInfo movie : list) {
                            if (movie.selected) {
                                selectedMovies.add(movie);
                            }
                        }
                        // A getListType of 1 deletes from history; any other value deletes from
                        // favorites.
                        if (item.getListType() == 1) {
                            AppDatabase.getInstance().movieDao().deleteHistory(selectedMovies);
                        } else {
                            AppDatabase.getInstance().movieDao().deleteFavorites(selectedMovies);
                        }
                    }
                }
                break;
            }
        }
    }
}
