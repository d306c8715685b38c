/*
 * Shows two visitor application forms in a swipeable pager with matching tabs. Hilt injects one
 * instance of each form fragment. The pager adapter maps position 0 to the single-visitor form and
 * position 1 to the regular-visitor form, and the tab mediator labels tabs with the same position
 * test, so both mappings must be changed together.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityPagerBinding
import com.lorroto.core.fragment.RegurlarlyVisitorFormFragment
import com.lorroto.core.fragment.SingleVisitorFormFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VisitorFormsActivity : Hilt_VisitorFormsActivity() {
    companion object {
        val TAG: String = "VisitorFormsActivity"
    }

    @Inject
    lateinit var regurlarlyVisitorFormFragment: RegurlarlyVisitorFormFragment

    @Inject
    lateinit var singleVisitorFormFragment: SingleVisitorFormFragment

    override val layoutId: Int = R.layout.activity_pager

    override val bindingRes: ActivityPagerBinding by lazy {
        ActivityPagerBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        title = getString(R.string.visitor_apply)

        val viewPager = bindingRes.viewPager
        val tabs = bindingRes.tabs
        viewPager.adapter =
            object : FragmentStateAdapter(this@VisitorFormsActivity) {
                override fun getItemCount(): Int {
                    return 2
                }
                override fun createFragment(position: Int): Fragment {
                    // Hands back the injected fields rather than building new fragments, so each
                    // request for a page returns the same object.
                    return if (position == 1) regurlarlyVisitorFormFragment else singleVisitorFormFragment
                }
            }
        // attach() needs the adapter set first, because the mediator builds one tab for each of
        // the adapter's two items.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text =
                (if (position == 1) resources.getString(R.string.regularly_visitor) else resources.getString(
                    R.string.single_visitor
                ))
        }.attach()
    }



}
