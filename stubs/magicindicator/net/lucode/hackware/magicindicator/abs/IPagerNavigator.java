/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator): what a
 * MagicIndicator shows, fed with the ViewPager's page events.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Builds the navigator's views once it is placed in a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
