package com.dravenix.connect;

import com.dravenix.utils.CommonFunctions;

import java.util.Hashtable;

public class HttpDataFromSever {

	/**
	 * Get the result data of the sign in data
	 * @param email The email of the login user
	 * @param password The password of the login user
	 * @return The result data of the sign in request
	 */
	public static String GetSignInResult(String email,String password)
	{
		String url="https://api.moviesite.example/showtime/signin.api";
		
		Hashtable kvp = new Hashtable();
	    kvp.put("email", email);
	    kvp.put("password", password);
	    String postData=CommonFunctions.MakePostData(kvp);
	    return HttpConnect.sendHttpPost(url, postData);
	}
	
	/**
	 * Get the location movies
	 * @param locationId The location id
	 * @return The result data of the location movies
	 */
	public static String GetLocationMovies(String locationId)
	{
		String url="http://api.moviesite.example/showtime/"+locationId+"/movies/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the movies in the cinema
	 * @param locationId The location id
	 * @param cinemaId The cinema id
	 * @return The result data of the cinema movies
	 */
	public static String GetCinemaMovies(String locationId,String cinemaId)
	{
		String url="http://api.moviesite.example/showtime/"+locationId+"/"+cinemaId+"/movies/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the details of the movie
	 * @param movieId The movie id
	 * @return The result data of the movie detail
	 */
	public static String GetMovieDetail(String movieId)
	{
		String url="http://api.moviesite.example/showtime/movie/"+movieId+"/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the showtimes of the movie
	 * @param locationId The location id
	 * @param movieId The movie id
	 * @param date The date
	 * @return the result data of the location movie showtimes
	 */
	public static String GetLocationMovieShowtimes(String locationId,String movieId,String date)
	{
		String url="http://api.moviesite.example/showtime/"+locationId+"/"+movieId+"/"+date+"/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the showtime of the movie in the cinema
	 * @param locationId The location id
	 * @param cinemaId The cinema id
	 * @param movieId The movie id
	 * @param date The date for the request
	 * @return The result data show the current showtime of the movie in the cinema
	 */
	public static String GetCinemaMovieShowtimes(String locationId,String cinemaId, String movieId,String date)
	{
		String url="http://api.moviesite.example/showtime/"+locationId+"/"+cinemaId+"/"+movieId+"/"+date+"/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the details of the showtime
	 * @param showtimeId The showtime id
	 * @return The result data of the showtime details
	 */
	public static String GetShowtimeDetail(String showtimeId)
	{
		String url="http://api.moviesite.example/showtime/detail/"+showtimeId+"/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get the cinema details
	 * @param cinemaId The cinema id
	 * @return The result data of the cinema details
	 */
	public static String GetCinemaDetail(String cinemaId)
	{
		String url="http://api.moviesite.example/showtime/cinema/"+cinemaId+"/";
		return HttpConnect.sendHttpGet(url);
	}
	
	/**
	 * Get all the locations
	 * @return The result data of all the locations
	 */
	public static String GetChinaLocations()
	{
		String url="http://api.moviesite.example/showtime/chinalocations/";
		return HttpConnect.sendHttpGet(url);
	}
	
	public static String GetLocationCinemas(String locationId)
	{
		String url="http://api.moviesite.example/showtime/"+locationId+"/cinemas/";
		return HttpConnect.sendHttpGet(url);
	}
	
	public static String GetRatingMovieResult(String movieId,String rating,String ir, String str, String shr, String dr,String pr,String mr,String comment)
	{
		String url="http://api.moviesite.example/showtime/ratingmovie.api";
		
		Hashtable kvp = new Hashtable();
	    kvp.put("movieid", movieId);
	    kvp.put("r", rating);
	    kvp.put("ir", ir);
	    kvp.put("str", str);
	    kvp.put("shr", shr);
	    kvp.put("dr", dr);
	    kvp.put("pr", pr);
	    kvp.put("mr", mr);
	    kvp.put("c", comment);
	    String postData=CommonFunctions.MakePostData(kvp);
	    return HttpConnect.sendHttpPost(url, postData);
	}
	
	public static String GetComingMovies()
	{
		String url="http://api.moviesite.example/showtime/comingmovies/";
	    return HttpConnect.sendHttpGet(url);
	}
	
	public static String GetSearchCinemasNearby(String addrN,String addrE)
	{
		String url="http://api.moviesite.example/showtime/searchcinemasnearby.api";
		
		Hashtable kvp = new Hashtable();
	    kvp.put("addrN",addrN);
	    kvp.put("addrE", addrE);
	    
	    String postData=CommonFunctions.MakePostData(kvp);
	    return HttpConnect.sendHttpPost(url, postData);
	}
}
