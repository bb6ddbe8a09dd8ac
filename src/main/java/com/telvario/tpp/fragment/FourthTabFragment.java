/*
 * Gives WebTabFragment index 3, which a BarFragmentEvent must match, and the page it loads first.
 */
package com.telvario.tpp.fragment;

import com.telvario.tpp.http.Urls;

/**
 * Tab 3: the portal's 证书 page.
 */
public class FourthTabFragment extends WebTabFragment {

    @Override
    protected int bar() {
        return 3;
    }

    @Override
    protected String url() {
        return Urls.URL_DECLARE_CERTIFICATE;
    }
}
