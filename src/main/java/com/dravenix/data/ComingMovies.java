package com.dravenix.data;

import java.util.Vector;

/**
 * <p/>
 * Title: 即将放映电影信息列表
 * </p>
 */
public class ComingMovies {

    /** 即将放映电影信息列表 */
    private Vector movieList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public ComingMovies() {
    }

    /**
     * 得到即将放映电影信息列表
     *
     * @return 即将放映电影信息列表
     */
    public Vector get_vecMovieList() {
        return this.movieList;
    }

    /**
     * 设置即将放映电影信息列表
     *
     * @param movieList 即将放映电影信息列表
     */
    public void set_vecMovieList(final Vector movieList) {
        // Elements are expected to be ComingMovies$Movie. The Vector is kept as passed, neither
        // sorted nor copied.
        this.movieList = movieList;
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        // size is stored separately and is not checked against the list length.
        this.size = size;
    }

    /**
     * 得到数据总个数
     *
     * @return 数据总个数
     */
    public long get_longSize() {
        return this.size;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("ComingMovies [");
        strbuffBuffer.append("_vecMovieList=").append(this.movieList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
