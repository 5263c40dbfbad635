/*
 * Turns the server's JSON replies into the app's data objects, with one static method per request.
 * Each method gets the raw text from HttpDataFromSever and returns null when that text is null.
 * Otherwise it parses the text with org.json.me, copies values by short keys through the
 * CommonFunctions helpers, and builds Vectors of inner-class entries for each JSON array, nested
 * one level for provinces and districts. Every result also records the byte length of the raw
 * reply through set_longSize. The class has no fields, so its methods share no state and need no
 * call order, and a JSONException from malformed text passes straight to the caller.
 */
package com.dravenix.connect;

import com.dravenix.data.ChinaLocations;
import com.dravenix.data.CinemaDetail;
import com.dravenix.data.CinemaMovieShowtimes;
import com.dravenix.data.ComingMovies;
import com.dravenix.data.LocationCinemas;
import com.dravenix.data.LocationMovieShowtimes;
import com.dravenix.data.LocationMovies;
import com.dravenix.data.MovieDetail;
import com.dravenix.data.RatingMovieResult;
import com.dravenix.data.SearchCinemasNearbyResult;
import com.dravenix.data.ShowtimeDetail;
import com.dravenix.data.SignInResult;
import com.dravenix.utils.CommonFunctions;

import java.util.Vector;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Only static methods, no instance state; each one repeats the same fetch, null-check, parse and
 * copy sequence, so a change to that sequence has to be made in every method.
 */
public class DataParser {
	
////////////////////////////////////////////////////////////////////////////////////////////////////
// Parsing Data.
////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Sign in.
	 * 
	 * @param strEmail Email
	 * @param strPassword Password
	 * @return SignInResult
	 * @throws JSONException
	 */
	public static SignInResult GetSignInResult(String strEmail, String strPassword) throws JSONException {
		// The result is built before the request is made; if the reply is null it is dropped and
		// null returned, so callers must check for null before reading any field.
		SignInResult signInResult = new SignInResult();
		
		String jsonData = HttpDataFromSever.GetSignInResult(strEmail, strPassword);
		// A null reply ends the method before parsing, so the caller gets null rather than a
		// SignInResult with unset fields.
		if (jsonData == null)
			return null;
		
		// Throws JSONException when the reply text is not a JSON object, before any field of
		// signInResult has been set.
		JSONObject OriginalData = new JSONObject(jsonData);
		
		// The status is true only when the "success" value reads exactly "true"; "True", "1" or
		// any other text gives false.
		signInResult.set_fStatus((CommonFunctions.GetJOString(OriginalData, "success")).equals("true"));
		// The "error" text is stored whatever the status turned out to be.
		signInResult.set_strInformation(CommonFunctions.GetJOString(OriginalData, "error"));
		
		// Records the reply's size in bytes under the platform default charset, not its character
		// count: a reply of 40 ASCII characters gives 40, while each non-ASCII character may count
		// as several bytes.
		signInResult.set_longSize(jsonData.getBytes().length);
		return signInResult;
	}
	
	/**
	 * Get location movies or get cinema movies.
	 * 
	 * @param strLocationId LocationId
	 * @param strCinemaId CinemaId
	 * @return LocationMovies
	 * @throws JSONException
	 */
	public static LocationMovies GetLocationMovies(String strLocationId, String strCinemaId) throws JSONException {
		// Same null-or-result contract as the other methods: a null reply yields null, not an
		// empty LocationMovies.
		LocationMovies locationMovies = new LocationMovies();
		
		String jsonData;
		// A null cinema id picks the location-wide list; any non-null id, even an empty string,
		// asks for that one cinema's movies and passes the location id along too. Both replies are
		// read below with the same keys.
		if (strCinemaId == null)
			jsonData = HttpDataFromSever.GetLocationMovies(strLocationId);
		else
			jsonData = HttpDataFromSever.GetCinemaMovies(strLocationId, strCinemaId);
		
		if (jsonData == null)
			return null;
		
		// A reply that is not a JSON object throws here, so neither the location fields nor the
		// list are filled.
		JSONObject OriginalData = new JSONObject(jsonData);
		
		locationMovies.set_strLocationId(CommonFunctions.GetJOString(OriginalData, "lid"));
		locationMovies.set_strBackgPictureSrc(CommonFunctions.GetJOString(OriginalData, "bImg"));
		
		// When GetJOArray gives null the list is set to null, not to an empty Vector, so callers
		// have to tell "no list" apart from a list with no movies.
		JSONArray jArrayMovieList = CommonFunctions.GetJOArray(OriginalData, "ms");
		
		if (jArrayMovieList != null) {
			LocationMovies.Movie movie;
			Vector<LocationMovies.Movie> vecMovieList = new Vector<LocationMovies.Movie>();
			
			int jArrayAttrsCounter, jArrayAttrsLength;
			jArrayAttrsLength = jArrayMovieList.length();
			// Entries are appended in array order, so the Vector keeps the server's ordering;
			// getJSONObject throws JSONException on any entry that is not an object, which aborts
			// the whole method.
			for (jArrayAttrsCounter = 0; jArrayAttrsCounter < jArrayAttrsLength; jArrayAttrsCounter++) {
				JSONObject jObjectMovie = jArrayMovieList.getJSONObject(jArrayAttrsCounter);
				
				// Movie is an inner class, so every entry is created through, and bound to, this
				// locationMovies instance.
				movie = locationMovies.new Movie();
				movie.set_strId(CommonFunctions.GetJOString(jObjectMovie, "id"));
				movie.set_strName(CommonFunctions.GetJOString(jObjectMovie, "t"));
				movie.set_strMovieRating(CommonFunctions.GetJOString(jObjectMovie, "r"));
				movie.set_strRatingCount(CommonFunctions.GetJOString(jObjectMovie, "rc"));
				movie.set_strPictureSrc(CommonFunctions.GetJOString(jObjectMovie, "img"));
				movie.set_strVedioSrc(CommonFunctions.GetJOString(jObjectMovie, "m"));
				movie.set_strDirectorName(CommonFunctions.GetJOString(jObjectMovie, "dN"));
				movie.set_strStarring1(CommonFunctions.GetJOString(jObjectMovie, "aN1"));
				movie.set_strStarring2(CommonFunctions.GetJOString(jObjectMovie, "aN2"));
	
				// Only the first two genres are kept, joined by "/". For example,
				// ["Action","Comedy","Drama"] gives "Action/Comedy". An empty array counts as no genre.
				JSONArray jArrayMovieType = CommonFunctions.GetJOArray(jObjectMovie, "p");
				if (jArrayMovieType != null && jArrayMovieType.length() > 0) {
					if (jArrayMovieType.length() >= 2)
						movie.set_strMovieType(jArrayMovieType.getString(0) + "/" + jArrayMovieType.getString(1));
					else
						movie.set_strMovieType(jArrayMovieType.getString(0));
				}
				else
					movie.set_strMovieType(null);
				movie.set_strStartReleaseDateTime(CommonFunctions.GetJOString(jObjectMovie, "rd"));
				movie.set_strDurationTime(CommonFunctions.GetJOString(jObjectMovie, "d"));
				// The cinema and showtime counts are kept as strings; no numeric check is made on
				// them here.
				movie.set_strReleaseCinemas(CommonFunctions.GetJOString(jObjectMovie, "cC"));
				movie.set_strReleaseShowtimes(CommonFunctions.GetJOString(jObjectMovie, "sC"));
				// The two flags come from GetJOBoolean, so how a missing or non-boolean value is
				// treated rests with that helper.
				movie.set_fUserAttitude(CommonFunctions.GetJOBoolean(jObjectMovie, "ua"));
				movie.set_fDefaultPicture(CommonFunctions.GetJOBoolean(jObjectMovie, "def"));
				
				vecMovieList.addElement(movie);
			}
		
			// The Vector is handed over only after the loop ends, so the result never holds a
			// partly filled list; an exception mid-loop leaves nothing to return.
			locationMovies.set_vecMovieList(vecMovieList);
		}
		else
			locationMovies.set_vecMovieList(null);
		
		// Size of the raw reply in bytes, computed the same way as in GetSignInResult.
		locationMovies.set_longSize(jsonData.getBytes().length);
		return locationMovies;
	}
	
	/**
	 * Get movie detail.
	 * 
	 * @param strMovieId MovieId
	 * @return MovieDetail
	 * @throws JSONException
	 */
	public static MovieDetail GetMovieDetail(String strMovieId) throws JSONException {
		// Builds one movie's detail; the scalar fields, the comment list and the genre are filled
		// independently, so their order does not matter.
		MovieDetail movieDetail = new MovieDetail();
		
		String jsonData = HttpDataFromSever.GetMovieDetail(strMovieId);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		movieDetail.set_strName(CommonFunctions.GetJOString(OriginalData, "t"));
		movieDetail.set_strMovieRating(CommonFunctions.GetJOString(OriginalData, "r"));
		movieDetail.set_strRatingCount(CommonFunctions.GetJOString(OriginalData, "rc"));
		// Besides the overall rating and count, this reply carries a separate "ur" value that the
		// list replies do not.
		movieDetail.set_strUserRating(CommonFunctions.GetJOString(OriginalData, "ur"));
		movieDetail.set_strPictureSrc(CommonFunctions.GetJOString(OriginalData, "img"));
		movieDetail.set_strVedioSrc(CommonFunctions.GetJOString(OriginalData, "m"));
		movieDetail.set_strDirectorName(CommonFunctions.GetJOString(OriginalData, "dN"));
		movieDetail.set_strStarring1(CommonFunctions.GetJOString(OriginalData, "aN1"));
		movieDetail.set_strStarring2(CommonFunctions.GetJOString(OriginalData, "aN2"));
		movieDetail.set_strDurationTime(CommonFunctions.GetJOString(OriginalData, "d"));
		movieDetail.set_strStory(CommonFunctions.GetJOString(OriginalData, "pt"));
		
		// Comments arrive under "cts"; each becomes a Rating holding its title, text, nickname,
		// time stamp, avatar, city and score as strings.
		JSONArray jArrayMovieRating = CommonFunctions.GetJOArray(OriginalData, "cts");
		
		if (jArrayMovieRating != null) {
			MovieDetail.Rating rating;
			Vector<MovieDetail.Rating> vecMovieRating = new Vector<MovieDetail.Rating>();
			
			int jArrayAttrsCounter, jArrayAttrsLength;
			jArrayAttrsLength = jArrayMovieRating.length();
			for (jArrayAttrsCounter = 0; jArrayAttrsCounter < jArrayAttrsLength; jArrayAttrsCounter++) {
				JSONObject jObjectRating = jArrayMovieRating.getJSONObject(jArrayAttrsCounter);
	
				// Rating is an inner class of MovieDetail, so each entry is bound to this
				// movieDetail instance.
				rating = movieDetail.new Rating();
				rating.set_strTitle(CommonFunctions.GetJOString(jObjectRating, "ct"));
				rating.set_strContent(CommonFunctions.GetJOString(jObjectRating, "ce"));
				rating.set_strNickName(CommonFunctions.GetJOString(jObjectRating, "ca"));
				rating.set_strTimeStamp(CommonFunctions.GetJOString(jObjectRating, "cd"));
				rating.set_strAvatarSrc(CommonFunctions.GetJOString(jObjectRating, "caimg"));
				rating.set_strCity(CommonFunctions.GetJOString(jObjectRating, "cal"));
				rating.set_strRating(CommonFunctions.GetJOString(jObjectRating, "cr"));
				
				vecMovieRating.addElement(rating);
			}
		
			// The comments keep the server's array order; an absent array leaves the list null
			// rather than empty.
			movieDetail.set_vecRatingList(vecMovieRating);
		}
		else
			movieDetail.set_vecRatingList(null);
		
		// Same genre rule as in GetLocationMovies: the first two entries are joined by "/", and
		// an empty array counts as no genre.
		JSONArray jArrayMovieType = CommonFunctions.GetJOArray(OriginalData, "p");
		if (jArrayMovieType != null && jArrayMovieType.length() > 0) {
			if (jArrayMovieType.length() >= 2)
				movieDetail.set_strMovieType(jArrayMovieType.getString(0) + "/" + jArrayMovieType.getString(1));
			else
				movieDetail.set_strMovieType(jArrayMovieType.getString(0));
		}
		else
			movieDetail.set_strMovieType(null);
		// The release date is read after the genre only by placement; the two reads are
		// independent.
		movieDetail.set_strStartReleaseDateTime(CommonFunctions.GetJOString(OriginalData, "rd"));
		
		// Byte size of the raw reply, as in the other methods.
		movieDetail.set_longSize(jsonData.getBytes().length);
		return movieDetail;
	}
	
	/**
	 * Get location movie showtimes.
	 * 
	 * @param strLocationId LocationId
	 * @param strMovieId MovieId
	 * @param strDate Date
	 * @return LocationMovieShowtimes
	 * @throws JSONException
	 */
	public static LocationMovieShowtimes GetLocationMovieShowtimes(String strLocationId, String strMovieId,
			String strDate) throws JSONException {
		// Lists the cinemas showing one movie on one date in one location; the result holds only
		// the cinema list and the reply size.
		LocationMovieShowtimes locationMovieShowtimes = new LocationMovieShowtimes();
		
		String jsonData = HttpDataFromSever.GetLocationMovieShowtimes(strLocationId, strMovieId, strDate);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		// Each entry of the "cs" array becomes a Cinema with id, name, district and count of
		// remaining showtimes; a null array gives a null list.
		JSONArray jArrayCinemaList = CommonFunctions.GetJOArray(OriginalData, "cs");
		
		if (jArrayCinemaList != null) {
			LocationMovieShowtimes.Cinema cinema;
			Vector<LocationMovieShowtimes.Cinema> vecCinemaList = new Vector<LocationMovieShowtimes.Cinema>();
			
			int jArrayAttrsCounter, jArrayAttrsLength;
			jArrayAttrsLength = jArrayCinemaList.length();
			for (jArrayAttrsCounter = 0; jArrayAttrsCounter < jArrayAttrsLength; jArrayAttrsCounter++) {
				JSONObject jObjectCinema = jArrayCinemaList.getJSONObject(jArrayAttrsCounter);
				
				cinema = locationMovieShowtimes.new Cinema();
				cinema.set_strId(CommonFunctions.GetJOString(jObjectCinema, "cid"));
				cinema.set_strName(CommonFunctions.GetJOString(jObjectCinema, "cn"));
				cinema.set_strDistrict(CommonFunctions.GetJOString(jObjectCinema, "ln"));
				// The remaining-showtime count stays a string, as the other counts in this class
				// do.
				cinema.set_strRemainingShowtimes(CommonFunctions.GetJOString(jObjectCinema, "sC"));
	
				vecCinemaList.addElement(cinema);
			}
			
			// The list is set only once every entry has parsed, so a bad entry leaves no partial
			// list behind.
			locationMovieShowtimes.set_vecCinemaList(vecCinemaList);
		}
		else
			locationMovieShowtimes.set_vecCinemaList(null);
		
		locationMovieShowtimes.set_longSize(jsonData.getBytes().length);
		return locationMovieShowtimes;
	}
	
	/**
	 * Get cinema movie showtimes.
	 * 
	 * @param strLocationId LocationId
	 * @param strCinemaId CinemaId
	 * @param strMovieId MovieId
	 * @param strDate Date
	 * @return CinemaMovieShowtimes
	 * @throws JSONException
	 */
	public static CinemaMovieShowtimes GetCinemaMovieShowtimes(String strLocationId, String strCinemaId, String strMovieId,
			String strDate) throws JSONException {
		// Lists the showtimes of one movie at one cinema on one date; all four arguments are
		// passed to the request in the same order.
		CinemaMovieShowtimes cinemaMovieShowtimes = new CinemaMovieShowtimes();
		
		String jsonData = HttpDataFromSever.GetCinemaMovieShowtimes(strLocationId, strCinemaId, strMovieId, strDate);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		// At the top level "s" holds the showtime array, while inside each entry "s" holds that
		// showtime's date-time; the same key means different things at the two levels.
		JSONArray jArrayShowtimeList = CommonFunctions.GetJOArray(OriginalData, "s");
		
		if (jArrayShowtimeList != null) {
			CinemaMovieShowtimes.Showtime showtime;
			Vector<CinemaMovieShowtimes.Showtime> vecShowtimeList = new Vector<CinemaMovieShowtimes.Showtime>();
			
			int jArrayAttrsCounter, jArrayAttrsLength;
			jArrayAttrsLength = jArrayShowtimeList.length();
			for (jArrayAttrsCounter = 0; jArrayAttrsCounter < jArrayAttrsLength; jArrayAttrsCounter++) {
				JSONObject jObjectShowtime = jArrayShowtimeList.getJSONObject(jArrayAttrsCounter);
				
				showtime = cinemaMovieShowtimes.new Showtime();
				// Each showtime keeps its "sid", which is the id GetShowtimeDetail takes.
				showtime.set_strId(CommonFunctions.GetJOString(jObjectShowtime, "sid"));
				showtime.set_strDateTime(CommonFunctions.GetJOString(jObjectShowtime, "s"));
	
				vecShowtimeList.addElement(showtime);
			}
			
			// Showtimes keep the order of the server's array.
			cinemaMovieShowtimes.set_vecShowtimeList(vecShowtimeList);
		}
		else
			cinemaMovieShowtimes.set_vecShowtimeList(null);
		
		cinemaMovieShowtimes.set_longSize(jsonData.getBytes().length);
		return cinemaMovieShowtimes;
	}
	
	/**
	 * Get showtime detail.
	 * 
	 * @param strShowtimeId ShowtimeId
	 * @return ShowtimeDetail
	 * @throws JSONException
	 */
	public static ShowtimeDetail GetShowtimeDetail(String strShowtimeId) throws JSONException {
		// Reads one showtime's details; the reply is flat, with no arrays, so only a null reply or
		// a parse failure changes the outcome.
		ShowtimeDetail showtimeDetail = new ShowtimeDetail();
		
		String jsonData = HttpDataFromSever.GetShowtimeDetail(strShowtimeId);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);

		showtimeDetail.set_strDateTime(CommonFunctions.GetJOString(OriginalData, "s"));
		// Here "p" is read as a price string, whereas in the movie methods "p" is the genre array;
		// each key's meaning depends on which reply is being read.
		showtimeDetail.set_strPrice(CommonFunctions.GetJOString(OriginalData, "p"));
		showtimeDetail.set_strLanguage(CommonFunctions.GetJOString(OriginalData, "l"));
		showtimeDetail.set_strVersion(CommonFunctions.GetJOString(OriginalData, "v"));
		showtimeDetail.set_strDurationTime(CommonFunctions.GetJOString(OriginalData, "d"));
		showtimeDetail.set_strFilmOffice(CommonFunctions.GetJOString(OriginalData, "h"));
		
		showtimeDetail.set_longSize(jsonData.getBytes().length);
		return showtimeDetail;
	}
	
	/**
	 * Get cinema detail.
	 * 
	 * @param strCinemaId CinemaId
	 * @return CinemaDetail
	 * @throws JSONException
	 */
	public static CinemaDetail GetCinemaDetail(String strCinemaId) throws JSONException {
		// Reads one cinema's details from a flat reply: text fields, eight rating strings, nine
		// feature flags and a notice.
		CinemaDetail cinemaDetail = new CinemaDetail();
		
		String jsonData = HttpDataFromSever.GetCinemaDetail(strCinemaId);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		cinemaDetail.set_strName(CommonFunctions.GetJOString(OriginalData, "n"));
		cinemaDetail.set_strAddress(CommonFunctions.GetJOString(OriginalData, "addr"));
		cinemaDetail.set_strAddN(CommonFunctions.GetJOString(OriginalData, "addrN"));
		// The "addrN" and "addrE" values are kept as strings, as GetSearchCinemasNearbyResult does
		// with the same keys.
		cinemaDetail.set_strAddE(CommonFunctions.GetJOString(OriginalData, "addrE"));
		cinemaDetail.set_strTelephone(CommonFunctions.GetJOString(OriginalData, "tel"));
		cinemaDetail.set_strZipCode(CommonFunctions.GetJOString(OriginalData, "pc"));
		cinemaDetail.set_strRoute(CommonFunctions.GetJOString(OriginalData, "tR"));
		// The overall rating and seven category ratings are kept as strings without numeric
		// checks.
		cinemaDetail.set_strTotalRating(CommonFunctions.GetJOString(OriginalData, "r"));
		cinemaDetail.set_strAroundRating(CommonFunctions.GetJOString(OriginalData, "rA"));
		cinemaDetail.set_strFacilitiesRating(CommonFunctions.GetJOString(OriginalData, "rP"));
		cinemaDetail.set_strFeelRating(CommonFunctions.GetJOString(OriginalData, "rF"));
		cinemaDetail.set_strTrafficRating(CommonFunctions.GetJOString(OriginalData, "rT"));
		cinemaDetail.set_strAudioRating(CommonFunctions.GetJOString(OriginalData, "rS"));
		cinemaDetail.set_strServicesRating(CommonFunctions.GetJOString(OriginalData, "rSd"));
		cinemaDetail.set_strWatchingRating(CommonFunctions.GetJOString(OriginalData, "rEf"));
		
		// The nine feature flags rely on GetJOBoolean for any key the reply leaves out.
		cinemaDetail.set_fSpecialA(CommonFunctions.GetJOBoolean(OriginalData, "sA"));
		cinemaDetail.set_fSpecialP(CommonFunctions.GetJOBoolean(OriginalData, "sP"));
		cinemaDetail.set_fSpecialK(CommonFunctions.GetJOBoolean(OriginalData, "sK"));
		cinemaDetail.set_fSpecialF(CommonFunctions.GetJOBoolean(OriginalData, "sF"));
		cinemaDetail.set_fSpecialH(CommonFunctions.GetJOBoolean(OriginalData, "sH"));
		cinemaDetail.set_fSpecialG(CommonFunctions.GetJOBoolean(OriginalData, "sG"));
		cinemaDetail.set_fSpecialSDDS(CommonFunctions.GetJOBoolean(OriginalData, "sSDDS"));
		cinemaDetail.set_fSpecialDTS(CommonFunctions.GetJOBoolean(OriginalData, "sDTS"));
		cinemaDetail.set_fSpecialDLP(CommonFunctions.GetJOBoolean(OriginalData, "sDLP"));
		
		// The notice is read from "bns" after the flags; its placement has no effect on the
		// result.
		cinemaDetail.set_strNotice(CommonFunctions.GetJOString(OriginalData, "bns"));
		
		cinemaDetail.set_longSize(jsonData.getBytes().length);
		return cinemaDetail;
	}
	
	/**
	 * Get the province and city in China.
	 * 
	 * @return ChinaLocations
	 * @throws JSONException
	 */
	public static ChinaLocations GetChinaLocations() throws JSONException {
		// Builds a two-level list, provinces each holding their cities; a null reply yields null.
		ChinaLocations chinaLocations = new ChinaLocations();
		
		String jsonData = HttpDataFromSever.GetChinaLocations();
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		// Provinces come from "p" and each province's cities from its own "c"; a province without
		// a city array is still added, with a null city list.
		JSONArray jArrayProvinceList = CommonFunctions.GetJOArray(OriginalData, "p");
		
		if (jArrayProvinceList != null) {
			ChinaLocations.Province province;
			Vector<ChinaLocations.Province> vecProvinceList = new Vector<ChinaLocations.Province>();
			
			int jArrayAttrsCounter1, jArrayAttrsLength1;
			jArrayAttrsLength1 = jArrayProvinceList.length();
			for (jArrayAttrsCounter1 = 0; jArrayAttrsCounter1 < jArrayAttrsLength1; jArrayAttrsCounter1++) {
				JSONObject jObjectProvince = jArrayProvinceList.getJSONObject(jArrayAttrsCounter1);
				
				province = chinaLocations.new Province();
				province.set_strId(CommonFunctions.GetJOString(jObjectProvince, "id"));
				province.set_strName(CommonFunctions.GetJOString(jObjectProvince, "n"));
				
				// The inner loop has its own counter and length, so it leaves the province loop's
				// counter untouched.
				JSONArray jArrayCityList = CommonFunctions.GetJOArray(jObjectProvince, "c");
				if (jArrayCityList != null) {
					ChinaLocations.Province.City city;
					Vector<ChinaLocations.Province.City> vecCityList = new Vector<ChinaLocations.Province.City>();
					
					int jArrayAttrsCounter2, jArrayAttrsLength2;

					jArrayAttrsLength2 = jArrayCityList.length();
					for (jArrayAttrsCounter2 = 0; jArrayAttrsCounter2 < jArrayAttrsLength2; jArrayAttrsCounter2++) {
						JSONObject jObjectCity = jArrayCityList.getJSONObject(jArrayAttrsCounter2);
						
						// City is an inner class of Province, so each city is created through, and
						// bound to, the province it belongs to.
						city = province.new City();
						city.set_strId(CommonFunctions.GetJOString(jObjectCity, "id"));
						city.set_strName(CommonFunctions.GetJOString(jObjectCity, "n"));
						
						vecCityList.addElement(city);
					}
					
					province.set_vecCityList(vecCityList);
				}
				else
					province.set_vecCityList(null);
				
				// The province is added only after its city list is set, so every province in the
				// Vector has that field assigned, either to a Vector or to null.
				vecProvinceList.addElement(province);
			}
			
			chinaLocations.set_vecProvinceList(vecProvinceList);
		}
		else
			chinaLocations.set_vecProvinceList(null);
		
		// Byte size of the whole reply, covering both levels.
		chinaLocations.set_longSize(jsonData.getBytes().length);
		return chinaLocations;
	}
	
	/**
	 * Get all of cinemas in the location.
	 * 
	 * @param strLocationId LocationId
	 * @return LocationCinemas
	 * @throws JSONException
	 */
	public static LocationCinemas GetLocationCinemas(String strLocationId) throws JSONException {
		// Builds districts, each holding its cinemas, for one location; the layout mirrors
		// GetChinaLocations.
		LocationCinemas locationCinemas = new LocationCinemas();
		
		String jsonData = HttpDataFromSever.GetLocationCinemas(strLocationId);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);
		
		// Districts come from "d", each with a name under "n" and cinemas under "c"; a null
		// district array gives a null list.
		JSONArray jArrayDistrictCinemaList = CommonFunctions.GetJOArray(OriginalData, "d");
		
		if (jArrayDistrictCinemaList != null) {
			LocationCinemas.DistrictCinema districtCinema;
			Vector<LocationCinemas.DistrictCinema> vecDistrictCinemaList = new Vector<LocationCinemas.DistrictCinema>();
			
			int jArrayAttrsCounter1, jArrayAttrsLength1;
			jArrayAttrsLength1 = jArrayDistrictCinemaList.length();
			for (jArrayAttrsCounter1 = 0; jArrayAttrsCounter1 < jArrayAttrsLength1; jArrayAttrsCounter1++) {
				JSONObject jObjectDistrict = jArrayDistrictCinemaList.getJSONObject(jArrayAttrsCounter1);
				
				districtCinema = locationCinemas.new DistrictCinema();
				districtCinema.set_strDistrict(CommonFunctions.GetJOString(jObjectDistrict, "n"));
				
				JSONArray jArrayCinemaList = CommonFunctions.GetJOArray(jObjectDistrict, "c");
				// A district with no cinema array is still kept, with a null cinema list, so
				// callers must null-check each district's list.
				if (jArrayCinemaList != null) {
					LocationCinemas.DistrictCinema.Cinema cinema;
					Vector<LocationCinemas.DistrictCinema.Cinema> vecCinemaList = new Vector<LocationCinemas.DistrictCinema.Cinema>();
					
					int jArrayAttrsCounter2, jArrayAttrsLength2;

					jArrayAttrsLength2 = jArrayCinemaList.length();
					for (jArrayAttrsCounter2 = 0; jArrayAttrsCounter2 < jArrayAttrsLength2; jArrayAttrsCounter2++) {
						JSONObject jObjectCinema = jArrayCinemaList.getJSONObject(jArrayAttrsCounter2);
						
						// Cinema is an inner class of DistrictCinema, so each cinema is created
						// through its district.
						cinema = districtCinema.new Cinema();
						cinema.set_strId(CommonFunctions.GetJOString(jObjectCinema, "id"));
						cinema.set_strName(CommonFunctions.GetJOString(jObjectCinema, "n"));
						
						vecCinemaList.addElement(cinema);
					}
					
					districtCinema.set_vecCinemaList(vecCinemaList);
				}
				else
					districtCinema.set_vecCinemaList(null);
				
				// The district is appended after its cinema list is assigned, keeping the server's
				// district order.
				vecDistrictCinemaList.addElement(districtCinema);
			}
			
			locationCinemas.set_vecDistrictCinemaList(vecDistrictCinemaList);
		}
		else
			locationCinemas.set_vecDistrictCinemaList(null);
		
		locationCinemas.set_longSize(jsonData.getBytes().length);
		return locationCinemas;
	}
	
	/**
	 * Rating movie.
	 * 
	 * @param strMovieId MovieId
	 * @param strRating Rating
	 * @param strPassword Password
	 * @param strToken Token
	 * @param strUserAttitude UserAttitude
	 * @param strUserRating UserRating
	 * @param strUserOntheRating UserOntheRating
	 * @param strUserTitle UserTitle
	 * @param strUserRatingEntry UserRatingEntry
	 * @return RatingMovieResult
	 * @throws JSONException
	 */
	public static RatingMovieResult GetRatingMovieResult(String strMovieId, String strRating, String strPassword,
			String strToken, String strUserAttitude, String strUserRating, String strUserOntheRating,
			String strUserTitle, String strUserRatingEntry) throws JSONException {
		// Sends a rating and reads back the outcome; a null reply yields null rather than a failed
		// result.
		RatingMovieResult ratingMovieResult = new RatingMovieResult();
		
		// All nine arguments go to the request unchanged and in the same order.
		String jsonData = HttpDataFromSever.GetRatingMovieResult(strMovieId, strRating, strPassword, strToken, strUserAttitude, strUserRating, strUserOntheRating, strUserTitle, strUserRatingEntry);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);

		// The error text is stored before success is decided and is kept in both branches.
		ratingMovieResult.set_strError(CommonFunctions.GetJOString(OriginalData, "error"));
		
		// Success is judged only by whether an "r" object is present, not by the "error" text; a
		// reply holding both counts as a success with its error text kept.
		JSONObject jObjectRating = CommonFunctions.GetJOObject(OriginalData, "r");
		if (jObjectRating != null) {
			ratingMovieResult.set_fIsRatingSuccess(true);
			// Inside the "r" object the count is read from "rC", with a capital C, unlike the "rc"
			// key in the movie replies.
			ratingMovieResult.set_strMovieRating(CommonFunctions.GetJOString(jObjectRating, "r"));
			ratingMovieResult.set_strRatingCount(CommonFunctions.GetJOString(jObjectRating, "rC"));
		}
		else {
			// On failure both values are nulled explicitly, so the flag and the two values always
			// agree.
			ratingMovieResult.set_fIsRatingSuccess(false);
			ratingMovieResult.set_strMovieRating(null);
			ratingMovieResult.set_strRatingCount(null);
		}
		
		ratingMovieResult.set_longSize(jsonData.getBytes().length);
		return ratingMovieResult;
	}
	
	/**
	 * Get the coming movies.
	 * 
	 * @return ComingMovies
	 * @throws JSONException
	 */
	public static ComingMovies GetComingMovies() throws JSONException {
		// Lists upcoming movies; the reply needs no arguments, and a null reply yields null.
		ComingMovies comingMovies = new ComingMovies();
		
		String jsonData = HttpDataFromSever.GetComingMovies();
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);

		// Entries under "ms" carry fewer fields than in GetLocationMovies, and the date is read
		// from "rD", not "rd".
		JSONArray jArrayMovieList = CommonFunctions.GetJOArray(OriginalData, "ms");
		
		if (jArrayMovieList != null) {
			ComingMovies.Movie movie;
			Vector<ComingMovies.Movie> vecMovieList = new Vector<ComingMovies.Movie>();
			
			int jArrayAttrsCounter1, jArrayAttrsLength1;
			jArrayAttrsLength1 = jArrayMovieList.length();
			for (jArrayAttrsCounter1 = 0; jArrayAttrsCounter1 < jArrayAttrsLength1; jArrayAttrsCounter1++) {
				JSONObject jObjectMovie = jArrayMovieList.getJSONObject(jArrayAttrsCounter1);
				
				// Movie here is ComingMovies' inner class, separate from the one in
				// LocationMovies.
				movie = comingMovies.new Movie();
				movie.set_strId(CommonFunctions.GetJOString(jObjectMovie, "id"));
				movie.set_strName(CommonFunctions.GetJOString(jObjectMovie, "t"));
				movie.set_strPictureSrc(CommonFunctions.GetJOString(jObjectMovie, "img"));
				movie.set_strDirectorName(CommonFunctions.GetJOString(jObjectMovie, "dN"));
				movie.set_strStarring1(CommonFunctions.GetJOString(jObjectMovie, "aN1"));
				movie.set_strStarring2(CommonFunctions.GetJOString(jObjectMovie, "aN2"));
				movie.set_strDateTime(CommonFunctions.GetJOString(jObjectMovie, "rD"));
				
				vecMovieList.addElement(movie);
			}
			
			// The list keeps the server's order; a null array leaves it null.
			comingMovies.set_vecMovieList(vecMovieList);
		}
		else
			comingMovies.set_vecMovieList(null);
		
		comingMovies.set_longSize(jsonData.getBytes().length);
		return comingMovies;
	}
	
	/**
	 * Get cinemas nearby user's location.
	 * 
	 * @param strLongitude Longitude
	 * @param strLatitude Latitude
	 * @return SearchCinemasNearbyResult
	 * @throws JSONException
	 */
	public static SearchCinemasNearbyResult GetSearchCinemasNearbyResult(String strLongitude, String strLatitude) throws JSONException {
		// Finds cinemas near a given point; the coordinates are passed as strings, longitude
		// first, then latitude.
		SearchCinemasNearbyResult searchCinemasNearbyResult = new SearchCinemasNearbyResult();
		
		String jsonData = HttpDataFromSever.GetSearchCinemasNearby(strLongitude, strLatitude);
		if (jsonData == null)
			return null;
		
		JSONObject OriginalData = new JSONObject(jsonData);

		// Each entry under "cs" becomes a Cinema with id, name and the two "addr" strings; a null
		// array gives a null list.
		JSONArray jArrayCinemaList = CommonFunctions.GetJOArray(OriginalData, "cs");
		
		if (jArrayCinemaList != null) {
			SearchCinemasNearbyResult.Cinema cinema;
			Vector<SearchCinemasNearbyResult.Cinema> vecCinemaList = new Vector<SearchCinemasNearbyResult.Cinema>();
			
			int jArrayAttrsCounter1, jArrayAttrsLength1;
			jArrayAttrsLength1 = jArrayCinemaList.length();
			for (jArrayAttrsCounter1 = 0; jArrayAttrsCounter1 < jArrayAttrsLength1; jArrayAttrsCounter1++) {
				JSONObject jObjectCinema = jArrayCinemaList.getJSONObject(jArrayAttrsCounter1);
				
				cinema = searchCinemasNearbyResult.new Cinema();
				cinema.set_strId(CommonFunctions.GetJOString(jObjectCinema, "id"));
				cinema.set_strName(CommonFunctions.GetJOString(jObjectCinema, "n"));
				cinema.set_strAddrN(CommonFunctions.GetJOString(jObjectCinema, "addrN"));
				cinema.set_strAddrE(CommonFunctions.GetJOString(jObjectCinema, "addrE"));
				
				// Cinemas are appended in array order, so any ordering the reply has is kept.
				vecCinemaList.addElement(cinema);
			}
			
			searchCinemasNearbyResult.set_vecCinameList(vecCinemaList);
		}
		else
			searchCinemasNearbyResult.set_vecCinameList(null);
		
		// Byte size of the raw reply, as in every other method here.
		searchCinemasNearbyResult.set_longSize(jsonData.getBytes().length);
		return searchCinemasNearbyResult;
	}
}
