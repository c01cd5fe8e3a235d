// Plain stand-in for the MagicIndicator class of this name (the library is not served by the
// registries here). Written from the app's calls only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the tabs: gets the tabs' bounds and follows the page events. */
public interface IPagerIndicator {
    /** The bounds of each tab title, in the navigator's content coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
