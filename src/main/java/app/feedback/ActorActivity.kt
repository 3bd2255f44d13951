/*
 * Full-screen actor profile screen. init draws the window edge-to-edge behind a transparent status
 * bar. It then reads the Actor parcel from the "bean" extra into actorLiveData for the layout
 * binding and loads that actor's avatar, falling back to a default actor drawable.
 */
package app.feedback

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.BindingConfig
import app.model.Actor
import k5.StatusBarHelper
import app.databinding.ActorBinding
import app.ui2.BaseBindingDialog
import app.ui3.ImageLoaderHelper
import com.a.R
import com.fenvatra.R as KeyR

/**
 * Description: ActorActivity
 */
class ActorActivity :
    BaseBindingDialog<ActorBinding, BaseViewModel>(R.layout.activity_a_actor, BaseViewModel::class.java) {

    companion object {
        const val ACTOR_TYPE = 0
    }

    @JvmField
    val actorLiveData = MutableLiveData<Actor>()

    override fun createBindingConfig() = BindingConfig(17, this)

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.of(this).window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
        }

        // Without a "bean" extra, actorLiveData stays empty and no avatar is loaded.
        intent.getParcelableExtra<Actor>("bean")?.let {
            actorLiveData.value = it
            // If the binding is not yet available, only the image load is skipped; the LiveData is
            // still set.
            binding?.avatar?.let { ivAvatar ->
                ImageLoaderHelper.loadImageWithPlaceholder(ivAvatar, it.avatarUrl, KeyR.drawable.img_default_actor)
            }
        }
    }
}
