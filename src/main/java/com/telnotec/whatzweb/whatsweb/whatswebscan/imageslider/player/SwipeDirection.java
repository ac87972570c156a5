/*
 * LEFT and RIGHT come from horizontal swipes, UP and DOWN from vertical ones.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.imageslider.player;

/**
 * Way a swipe moves on the screen, as GestureHandler reports it.
 */
enum SwipeDirection {
    LEFT, RIGHT, UP, DOWN
}
