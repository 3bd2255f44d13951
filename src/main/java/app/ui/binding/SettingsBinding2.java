/*
 * Abstract binding base for a layout with three included item bindings (previous, play, next) and
 * two text views. It keeps the layout's variables as public fields and declares one abstract
 * setter for each, which a generated subclass implements to store the value, mark it dirty and
 * request a rebind.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.MainViewModel;

public abstract class SettingsBinding2 extends ViewDataBinding {
    /**
     * Included layouts are exposed as their own bindings, so the buttons' views are reached
     * through these objects.
     */
    public final ItemBaseBinding prevButton;
    public final ItemBaseBinding playButton;
    public final ItemBaseBinding nextButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public MovieInfo startTime;
    public MainViewModel viewModel;
    public String title;
    public Integer count;
    public MovieInfo endTime;
    public MovieInfo selectedTime;

    public SettingsBinding2(Object obj, View view,
                            ItemBaseBinding prevButton,
                            ItemBaseBinding playButton,
                            ItemBaseBinding nextButton,
                            TextView titleText,
                            TextView subtitleText) {
        // Reserves 4 observable local-field slots for the subclass's registrations.
        super(obj, view, 4);
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each setter's implementation is expected to assign the matching field declared above.
     */
    public abstract void setCount(Integer count);

    public abstract void setStartTime(MovieInfo startTime);

    public abstract void setEndTime(MovieInfo endTime);

    public abstract void setSelectedTime(MovieInfo selectedTime);

    public abstract void setViewModel(MainViewModel viewModel);

    public abstract void setTitle(String title);
}
