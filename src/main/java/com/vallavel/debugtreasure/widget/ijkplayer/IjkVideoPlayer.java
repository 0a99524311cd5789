/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.vallavel.debugtreasure.widget.ijkplayer;

public class IjkVideoPlayer {
}
