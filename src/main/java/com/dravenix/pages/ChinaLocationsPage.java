/*
 * Lets the user pick a city on a two-column screen: a province list on the left, a 2-pixel black
 * divider, and a city list on the right. Location data comes from the shared
 * CommonPage.SYS_CHINALOCATIONS cache or, failing that, from DataParser, and stays in the single
 * page instance until Reset, ClearData or ClearCache drops it. The static show methods set the
 * location to preselect, show the page, focus the province list, then refresh data. Key code -5,
 * or the command and selection listener classes, move focus to the city list and commit the choice
 * through chooseLocation, which shows the previous page and tells it the new location; the
 * listeners reach this page's private state through the static package-level accessors at the end.
 */
package com.dravenix.pages;

import com.dravenix.MainMIDlet;
import com.dravenix.components.CommonPage;
import com.dravenix.connect.DataParser;
import com.dravenix.data.ChinaLocations;
import com.dravenix.data.ChinaLocations.Province;
import com.dravenix.data.ChinaLocations.ProvinceCityIndex;
import com.dravenix.utils.RecordData;
import com.dravenix.utils.UIResources;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.SelectionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.plaf.Border;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;

public class ChinaLocationsPage extends CommonPage{
   //单实例
   private static ChinaLocationsPage instance = null;
   //全国城市列表
   private ChinaLocations locations = null;
   //容器
   private Container container = null;
   //省列表
   private List provinceList = null;
   //分割线
   private Label divider = null;
   //市列表
   private List cityList = null;
   //选择索引
   private int provinceIndex = -1;
   /**
    * City row to preselect, -1 for none; RefreshPage sets it from the search result and
    * resetCityIndex puts it back to -1.
    */
   private int cityIndex = -1;
   
   /**
    * Location to highlight on the next refresh; each show call sets it before RefreshData runs.
    */
   private String locationId = null; 
   
   //公开方法
    public void keyReleased(int keyCode)
    {
        super.keyReleased(keyCode);
        // On key code -5 focus moves from the province list to the city list; a second press on
        // the city list commits the selection.
        if(keyCode == -5)
        {
            Component focused = getFocused();
            if(focused == provinceList)
            {
                provinceList.setFocus(false);
                setFocused(cityList);
                return;
            }
            if(focused == cityList)
                chooseLocation();
        }
    }
   
   //显示界面
   public static void show(CommonPage previousPage)
   {
      // A new instance has no data yet, and Reset on an existing one drops the cached locations
      // and returns true, so both paths end up refreshing.
      boolean needsReloadData = true;
      if(instance == null)
      {
         instance = new ChinaLocationsPage(MainMIDlet.mainMIDlet);
         instance.locationId = CommonPage.SYS_LOCATIONID;
      }
      else
      {
         instance.locationId = CommonPage.SYS_LOCATIONID;
         needsReloadData = instance.Reset(null);
      }
      instance.SetPreviousPage(previousPage);
      instance.show();
      // Focus is put on the province list before the refresh so the first keys act on provinces.
      instance.setFocused(instance.provinceList);
      if(needsReloadData)
         instance.RefreshData();
   }
   
    /**
     * Same as the other show method, but preselects the given location instead of the system one.
     */
    public static void show(CommonPage previousPage, String locationId)
    {
        boolean needsReloadData = true;
        if(instance == null)
        {
            instance = new ChinaLocationsPage(MainMIDlet.mainMIDlet);
            instance.locationId = locationId;
        } else
        {
            instance.locationId = locationId;
            needsReloadData = instance.Reset(null);
        }
        instance.SetPreviousPage(previousPage);
        instance.show();
        instance.setFocused(instance.provinceList);
        if(needsReloadData)
            instance.RefreshData();
    }

   //清理缓存
   public static void ClearCache()
   {
      if(instance != null)
      {
         // Only this page's reference is dropped; CommonPage.SYS_CHINALOCATIONS still holds the
         // data, so the next GetNetworkData takes it back from there.
         instance.locations = null;
      }
   }
   
   //获取缓存大小
   public static long GetCacheSize()
   {
      if(instance == null)
      {
         return 0;
      }
      else
      {
         if(instance.locations != null)
         {
            return instance.locations.get_longSize();
         }
         else
         {
            return 0;
         }
      }
   }
   
   //界面重设
   protected boolean Reset(Object param)
   {
      //清空
      locations = null;
      return true;
   }
   
   //是否需要重新加载数据
   protected boolean IsNeedReloadData(Object param)
   {
      if(locations == null)
         return true;
      return false;
   }
   
   //释放动态控件资源
   protected void RemoveDynamicControls()
   {
   }
   
   //获取网络数据
   protected boolean GetNetworkData()
   {
       try
       {
           // The shared cache is tried first, so DataParser runs only while no page has loaded
           // locations; a JSON parse error leaves locations null and reports failure.
           this.locations = CommonPage.SYS_CHINALOCATIONS;
           if(this.locations == null)
               this.locations = DataParser.GetChinaLocations();
       }
       
       catch(JSONException e)
       {
           this.locations = null;
           return false;
       }
      // A successful load is published to the shared cache for later pages.
      if(locations != null)
         CommonPage.SYS_CHINALOCATIONS = locations;
      if(locations != null)
         return true;
      return false;
   }
   
   //刷新界面数据
   protected void RefreshPage()
   {
      // Province names are built only on the first refresh, while the list is empty, which also
      // keeps the selection listener from being added twice; later refreshes keep the existing
      // names.
      if(provinceList.size() == 0)
      {
         int count = locations.get_vecProvinceList().size();
         String[] names = new String[count];
         for(int i = 0; i < count; i++)
         {
        	 Province province = (Province)locations.get_vecProvinceList().elementAt(i);
            names[i] = province.get_strName();
         }
         provinceList.setModel(new DefaultListModel(names));
          provinceList.addSelectionListener(selectionListener);
      }
       ProvinceCityIndex provcityIndex;
       // The search result is assigned inside the condition and used only when its province index
       // is not -1; e.g. a location found as the third city of the second province gives
       // provinceIndex 1 and cityIndex 2. cityIndex is stored before the province is selected, so
       // it is already set when the selection change reaches the listener.
       if(locations != null && locationId != null && 
               (provcityIndex = locations.searchCityIndex(locationId)).getProvinceIndex() != -1 &&
               provinceList != null)
       {
            if(provcityIndex.getCityIndex() != -1)
                cityIndex = provcityIndex.getCityIndex();
            provinceList.setSelectedIndex(provcityIndex.getProvinceIndex());
       }
   }
   
   //检查参数是否错误
   protected boolean CheckParamIsError()
   {
      return false;
   }

   //检查数据是否为空
   protected boolean CheckDataIsNull()
   {
      if(locations == null)
         return true;
      return false;
   }

   //清空数据资源
   protected void ClearData()
   {
      locations = null;
   }
   
   //重新加载Data并执行相关操作
   protected void ReloadData()
   {
      //清空数据
      ClearData();
      //刷新数据
      RefreshData();
   }
   
   public void LocationChanged(String locationId, String locationName)
   {
   }

   public void CinemaChanged(String locationId, String locationName,
         String cinemaId, String cinemaName)
   {
   }
   
   //构造
   public ChinaLocationsPage(MIDlet midlet)
   {
      super(midlet);
      //设置标题
      setTitle("选择城市");
      //增加后退和确定命令
      AddBackCommand();
      AddOkCommand();
      addCommandListener(commandListener);
      // The container is sized to fill the space between title and menu bar, so the form itself
      // does not scroll and only the lists do.
      setScrollable(false);
      container = new Container(new BoxLayout(BoxLayout.X_AXIS));
      UIResources.SetContainerStyle(container);
      container.getStyle().setMargin(6,0,6,0);
      //设置首选高度和宽度
      container.setPreferredW(UIResources.WIDTH_SCREEN-12);
      // Height is the screen minus title and menu bars minus 12 for the 6-pixel top and bottom
      // margins; e.g. 320 - 30 - 30 - 12 = 248.
      container.setPreferredH(UIResources.HEIGHT_SCREEN-titleLabel.getPreferredH()-menuBar.getPreferredH()
    		                    -12);
      //增加组件
      addComponent(container);
      // createList adds the list to the container, so this creation order fixes the
      // left-to-right placement.
      provinceList = createList();
      divider = new Label();
      divider.setPreferredW(2);
      divider.setPreferredH(container.getPreferredH());
      divider.getStyle().setBgColor(UIResources.COLOR_BLACK);
      divider.getStyle().setBgTransparency(UIResources.TRANSPARENCY_OPAQUE);
      container.addComponent(divider);
      cityList = createList();
      // Pointing left from the province list and right from the city list back at themselves keeps
      // sideways keys from leaving the two columns.
      provinceList.setNextFocusLeft(provinceList);
      cityList.setNextFocusRight(cityList);
      repaint();
   }

   //新建列表并加入容器
    private List createList()
    {
        List list = new List();
        list.setRenderer(new ButtonCellRenderer());
        list.setShowNumbers(false);
        // Each list gets half the container width minus one; e.g. a 228-pixel container gives 113
        // per list, and two lists plus the 2-pixel divider fill all 228.
        list.setPreferredW(container.getPreferredW() / 2 - 1);
        list.getStyle().setBgTransparency(UIResources.TRANSPARENCY_HALF);
        list.getStyle().setBgColor(UIResources.COLOR_GRAY);
        list.getUnselectedStyle().setBgTransparency(UIResources.TRANSPARENCY_HALF);
        list.getUnselectedStyle().setBgColor(UIResources.COLOR_GRAY);
        list.getSelectedStyle().setBgTransparency(UIResources.TRANSPARENCY_ZERO);
        list.getStyle().setBorder(Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_WHITE));
        list.getUnselectedStyle().setBorder(Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_WHITE));
        list.getSelectedStyle().setBorder(Border.createRoundBorder(UIResources.RADIAN_W, UIResources.RADIAN_H, UIResources.COLOR_WHITE));
        // Pointing up and down at the list itself keeps focus inside it at the first and last
        // rows.
        list.setNextFocusUp(list);
        list.setNextFocusDown(list);
        container.addComponent(list);
        return list;
    }

    //选择城市
    private void chooseLocation()
    {
        if(previousPage == null || provinceList == null || cityList == null)
            return;
        int provinceIndex = provinceList.getSelectedIndex();
        int cityIndex = cityList.getSelectedIndex();
        // Nothing happens unless both lists have a valid selection.
        if(provinceIndex < 0 || provinceIndex >= provinceList.size() || cityIndex < 0 || cityIndex >= cityList.size())
            return;
        Province province = (Province)locations.get_vecProvinceList().elementAt(provinceIndex);
        Vector cities = province.get_vecCityList();
        ChinaLocations.Province.City city = null;
        // A province with no cities is treated as one city carrying the province's own id and
        // name, and cityIndex is then not used.
        if(cities == null || cities.size() == 0)
        {
            city = province.new City();
            city.set_strId(province.get_strId());
            city.set_strName(province.get_strName());
        } else
        {
            city = (ChinaLocations.Province.City)cities.elementAt(cityIndex);
        }
        if(city != null)
        {
            //从影院列表页进入时不修改系统默认城市
            if(previousPage.getClass() != LocationCinemasPage.class)
            {
                // Outside the cinema list case, the choice becomes the system location and is
                // written through RecordData.
                CommonPage.SYS_LOCATIONID = city.get_strId();
                CommonPage.SYS_LOCATIONNAME = city.get_strName();
                RecordData.setRecord(CommonPage.SYS_LOCATIONID, RecordData.ID_EXITLOCATIONID);
                RecordData.setRecord(CommonPage.SYS_LOCATIONNAME, RecordData.ID_EXITLOCATIONNAME);
            }
            // The previous page is shown first, then told the chosen city's id and name.
            previousPage.show();
            previousPage.LocationChanged(city.get_strId(), city.get_strName());
        }
    }
    
    //命令监听器
    private ActionListener commandListener = new ChinaLocationsActionListener(this);

    //选择监听器
    private SelectionListener selectionListener = new ChinaLocationsSelectionListener(this);

    //供监听器访问的方法
    static Command getOkCommand(ChinaLocationsPage page)
    {
        // Package-level accessors give the listener classes read and write access to this page's
        // private state.
        return page.okCommand;
    }

    static void performChooseLocation(ChinaLocationsPage page)
    {
        page.chooseLocation();
    }

    static int getProvinceIndex(ChinaLocationsPage page)
    {
        return page.provinceIndex;
    }

    static int getCityIndex(ChinaLocationsPage page)
    {
        return page.cityIndex;
    }

    static void setProvinceIndex(ChinaLocationsPage page, int provinceIndex)
    {
        page.provinceIndex = provinceIndex;
    }

    static ChinaLocations getLocations(ChinaLocationsPage page)
    {
        return page.locations;
    }

    static List getCityList(ChinaLocationsPage page)
    {
        return page.cityList;
    }

    static void resetCityIndex(ChinaLocationsPage page)
    {
        page.cityIndex = -1;
    }
}
