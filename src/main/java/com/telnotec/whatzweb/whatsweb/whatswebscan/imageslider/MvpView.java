package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider;

/**
 * Marker for the views a {@link BasePresenter} holds.
 */
public interface MvpView {
}
