/*
 * Builds a landing screen with three buttons and two cards. onCreateView inflates the layout and
 * stores the five views, and onViewCreated then gives each one a MenuClickListener that receives
 * this fragment and its own index from 0 to 4. The listeners can only be set after the fields are
 * filled, which is why they are wired in onViewCreated.
 */
package app.solmelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.telvebex.rosaryhelper.R

/** Small landing screen with quick-launch buttons. */
class HomeMenuFragment : Fragment() {

    private var firstButton: Button? = null
    private var secondButton: Button? = null
    private var thirdButton: Button? = null
    private var firstCard: CardView? = null
    private var secondCard: CardView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_menu, container, false)
        // A missing id makes findViewById return null, and the cast to the non-null Button type
        // then throws; the card lookups below have no cast and simply stay null.
        firstButton = view.findViewById<View>(R.id.btn_joyful) as Button
        secondButton = view.findViewById<View>(R.id.btn_battery) as Button
        thirdButton = view.findViewById<View>(R.id.btn_1_bead) as Button
        firstCard = view.findViewById(R.id.card_view_1)
        secondCard = view.findViewById(R.id.card_view_2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The indices follow the order of wiring, not the order of the fields: the two cards take
        // 2 and 3, and the third button takes 4.
        firstButton?.setOnClickListener(MenuClickListener(this, 0))
        secondButton?.setOnClickListener(MenuClickListener(this, 1))
        firstCard?.setOnClickListener(MenuClickListener(this, 2))
        secondCard?.setOnClickListener(MenuClickListener(this, 3))
        thirdButton?.setOnClickListener(MenuClickListener(this, 4))
    }
}
