package com.dravenix.pages;

import com.sun.lwuit.Image;

public class RatingMoviePage$RatingMoviePageInfo {
	
	String rating = null;
	String movieId = null;
	Image coverImage = null;
	String coverUrl = null;
	
	/**
	 * The page argument is not stored, so it may be null, as newInfo passes before the first show.
	 */
	public RatingMoviePage$RatingMoviePageInfo(RatingMoviePage page, String Rating, String MovieId, Image coverImage, String coverUrl){
		this.rating = Rating;	
		this.movieId = MovieId;
		this.coverImage = coverImage;
		this.coverUrl = coverUrl;
	}
}
