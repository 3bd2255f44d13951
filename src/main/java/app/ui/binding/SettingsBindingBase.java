/*
 * Holds the settings screen's nine views as final fields, filled once by a subclass constructor.
 * It declares no variable fields and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The settings screen's views (activity_settings, SettingsBinding), in the order the binding
 * hands them over; SettingsScreen sets the version and language texts itself.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final ConstraintLayout rowAccount;
    public final ConstraintLayout rowCache;
    public final ConstraintLayout rowAbout;
    public final ConstraintLayout rowLanguage;
    public final TextView tvCacheSize;
    public final TextView languageText;
    public final TextView tvLogout;
    public final TextView tvSettings;
    public final TextView versionText;

    /**
     * Arguments map to fields by position, so a subclass must pass views in this exact order. Two
     * swapped TextViews would still compile and bind the wrong view.
     */
    public SettingsBindingBase(Object bindingComponent, View root, ConstraintLayout rowAccount, ConstraintLayout rowCache, ConstraintLayout rowAbout, ConstraintLayout rowLanguage, TextView tvCacheSize, TextView languageText, TextView tvLogout, TextView tvSettings, TextView versionText) {
        // Reserves two local observed-field slots in ViewDataBinding, so a subclass may register
        // observed values under ids 0 and 1 only.
        super(bindingComponent, root, 2);
        this.rowAccount = rowAccount;
        this.rowCache = rowCache;
        this.rowAbout = rowAbout;
        this.rowLanguage = rowLanguage;
        this.tvCacheSize = tvCacheSize;
        this.languageText = languageText;
        this.tvLogout = tvLogout;
        this.tvSettings = tvSettings;
        this.versionText = versionText;
    }
}
