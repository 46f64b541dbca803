/*
 * Maps layout resource ids to binding constructors for the twenty layouts registered in the
 * constructor. It also maps root-tag strings back to those ids. getDataBinder looks up the
 * constructor for a layout, checks that the inflated root view carries the tag of that same
 * layout, and builds the binding. getLayoutId answers the reverse query from a tag. Both maps are
 * filled only in the constructor and only read afterwards.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import fanx.ispy.ghjk.R;

import flc.ast.databinding.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * DataBindingUtil creates this class by name; the data-binding compiler normally generates it. It
 * maps each layout (root tag "layout/NAME_0") to its XxxBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; each value is a constructor reference that builds the binding
     * from the component and the root view.
     */
    private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> binders = new SparseArray<>();
    /**
     * Keyed by root tag, e.g. "layout/activity_home_0" maps to R.layout.activity_home; it is read
     * both to validate roots and to answer getLayoutId.
     */
    private final Map<String, Integer> tagToLayout = new HashMap<>();

    DataBinderMapperImpl() {
        add(R.layout.activity_home, "activity_home", ActivityHomeBindingImpl::new);
        add(R.layout.activity_play, "activity_play", ActivityPlayBindingImpl::new);
        add(R.layout.activity_sel_video, "activity_sel_video", ActivitySelVideoBindingImpl::new);
        add(R.layout.activity_movie_day, "activity_movie_day", ActivityMovieDayBindingImpl::new);
        add(R.layout.activity_movie_more, "activity_movie_more", ActivityMovieMoreBindingImpl::new);
        add(R.layout.activity_movie_search, "activity_movie_search", ActivityMovieSearchBindingImpl::new);
        add(R.layout.activity_player_album, "activity_player_album", ActivityPlayerAlbumBindingImpl::new);
        add(R.layout.activity_player_format, "activity_player_format", ActivityPlayerFormatBindingImpl::new);
        add(R.layout.activity_player_rec, "activity_player_rec", ActivityPlayerRecBindingImpl::new);
        add(R.layout.activity_player_url, "activity_player_url", ActivityPlayerUrlBindingImpl::new);
        add(R.layout.activity_video_bg, "activity_video_bg", ActivityVideoBgBindingImpl::new);
        add(R.layout.activity_video_crop, "activity_video_crop", ActivityVideoCropBindingImpl::new);
        add(R.layout.activity_video_cut, "activity_video_cut", ActivityVideoCutBindingImpl::new);
        add(R.layout.activity_video_music, "activity_video_music", ActivityVideoMusicBindingImpl::new);
        add(R.layout.activity_video_rotate, "activity_video_rotate", ActivityVideoRotateBindingImpl::new);
        add(R.layout.activity_video_split, "activity_video_split", ActivityVideoSplitBindingImpl::new);
        add(R.layout.activity_video_sticker, "activity_video_sticker", ActivityVideoStickerBindingImpl::new);
        add(R.layout.activity_video_text, "activity_video_text", ActivityVideoTextBindingImpl::new);
        add(R.layout.fragment_movie, "fragment_movie", FragmentMovieBindingImpl::new);
        add(R.layout.fragment_player, "fragment_player", FragmentPlayerBindingImpl::new);
    }

    /**
     * Fills both maps for one layout: the name "fragment_movie" becomes the tag
     * "layout/fragment_movie_0". Registering the same id or name twice keeps only the later entry.
     */
    private void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        binders.put(layoutId, binder);
        tagToLayout.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = binders.get(layoutId);
        // An unregistered layout id yields null rather than an exception.
        if (binder == null) {
            return null;
        }
        // The boxed comparison lets a missing map entry fail the check instead of throwing on
        // unboxing. An untagged root becomes the string "null", which is not a key, so it also
        // throws.
        if (!Integer.valueOf(layoutId).equals(tagToLayout.get(String.valueOf(view.getTag())))) {
            throw new IllegalArgumentException("The root tag of the layout is invalid. Received: " + view.getTag());
        }
        return binder.apply(component, view);
    }

    /**
     * Layouts with several root views are not mapped, so this returns null for any id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : tagToLayout.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mapper is chained in.
        return Collections.emptyList();
    }
}
