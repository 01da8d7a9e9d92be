/*
 * Lists the titles of all stored comics and opens DetailActivity for the one clicked. The store is
 * read again each time the fragment resumes or is shown again. mComics and the adapter's titles
 * are rebuilt together from one query, so a list position points at the same comic in both.
 */
package com.selvofen.cimoc.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.List;

import manager.ComicManager;
import model.ComicInfo;

/**
 * The main screen's list of the stored comics; a click opens the comic's details.
 */
public class ComicFragment extends Fragment {

    public static final String TAG = ComicFragment.class.getSimpleName();

    public ComicManager mComicManager;
    public List<ComicInfo> mComics = new ArrayList<>();
    public ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comic, container, false);
        mComicManager = ComicManager.getInstance(getActivity());
        mListView = view.findViewById(R.id.comic_list);
        // While the adapter has no rows, the empty view is shown in place of the list.
        mListView.setEmptyView(view.findViewById(R.id.comic_empty));
        mListView.setOnItemClickListener((parent, item, position, id) -> {
            // The position is valid in mComics because loadComics built the adapter's titles from
            // this same list, in the same order.
            ComicInfo comic = mComics.get(position);
            startActivity(DetailActivity.createIntent(getActivity(), comic.id, comic.source, comic.cid));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadComics();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list reloads only when the fragment is shown again; hiding it leaves the list as it
        // was.
        if (!hidden) {
            loadComics();
        }
    }

    public void loadComics() {
        mComics = mComicManager.mComicDao.list();
        List<String> titles = new ArrayList<>();
        for (ComicInfo comic : mComics) {
            titles.add(comic.title);
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }
}
