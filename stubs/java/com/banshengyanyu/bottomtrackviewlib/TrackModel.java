// Stand-in for the track view library: the track view's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { OPERATION }

    public enum ClipMode { CLIP }
}
