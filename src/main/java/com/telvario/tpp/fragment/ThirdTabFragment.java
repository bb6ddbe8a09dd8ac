/*
 * Gives WebTabFragment index 2, which a BarFragmentEvent must match, and the page it loads first.
 */
package com.telvario.tpp.fragment;

import com.telvario.tpp.http.Urls;

/**
 * Tab 2: the portal's 申报活动公示 page.
 */
public class ThirdTabFragment extends WebTabFragment {

    @Override
    protected int bar() {
        return 2;
    }

    @Override
    protected String url() {
        return Urls.URL_DECLARATION_PUB;
    }
}
