/*
 * Keeps the app's list of domains and which one is active, in a static in-memory map backed by the
 * preferences store. The map is loaded lazily from preferences the first time it is asked for
 * while empty. storeDomains replaces the list but keeps features, categories, groups and bot
 * messages already held for the same ids. It then re-picks the active domain: AppConfig.domainId
 * wins, then the id saved in preferences, then the first stored domain. Feature data reaches the
 * active domain either from a server request or from updateCurrentDomainData.
 */
package mobi.ixtevan.raylibrary.Domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionSilentListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FeaturesListHandler;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettingsStore;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

public class DomainManager
{
	
	private final static String TAG ="jadDomainManager";
	//all known domains, keyed by domain id
	private static LinkedHashMap<String, Domain> domains = new LinkedHashMap<String, Domain>();
	
	/**
	 * Cached object and id for the active domain, filled lazily by the getters below and reset by
	 * clearActiveDomain.
	 */
	private static Domain activeDomain;
	private static String activeDomainID;
	
	
	
	private static void setDataInNewDomains(List<Domain> new_domains)
	{
		// This may reload the map from preferences if memory is empty, so old data survives a
		// process restart.
		LinkedHashMap<String, Domain> domains = getDomains();
		
		if (domains != null && domains.size()>0)
		{
			//check for if domains have pre-existed old data then keep the old data otherwise replace it
			for (Domain nd : new_domains)
			{
				// Only ids present in both lists are merged; new ids keep what the server sent,
				// and old ids missing from the new list are dropped by storeDomains.
				if(domains.containsKey(nd.getId()))
				{
					LogDisplayer.getInstance().displayLogMessage(TAG,"handleDomainsReceived old domain features and categroies size: "+domains.get(nd.getId()).getFeatures().size() +" "+domains.get(nd.getId()).getHomeCategories());
					nd.setBotMessageMap( domains.get(nd.getId()).getBotMessageMap() );
					nd.setGroupsMap( domains.get(nd.getId()).getGroupsMap() );
					nd.setFeatures(domains.get(nd.getId()).getFeatures());
					nd.setHomeCategories(domains.get(nd.getId()).getHomeCategories());
				}
			}
		}
	}
	
	public static boolean storeDomains(List <Domain> new_domains)
	{
		setDataInNewDomains(new_domains);
		// A fresh map is built so removed domains vanish; with a duplicate id the later domain
		// wins but keeps the first one's position.
		LinkedHashMap <String, Domain> domains = new LinkedHashMap<String, Domain>();
		for(int i=0; i<new_domains.size(); i++)
		{
			Domain domain = new_domains.get(i);
			domains.put(domain.getId(), domain);
		}
		
		DomainManager.domains = domains;
		S.prefs.setDomains(domains);
		// With an empty list and no AppConfig.domainId no domain is active, so this returns false.
		setActiveDomainID();
		if(activeDomain != null)
		{
			S.prefs.setChatLayout(activeDomain.isChatBased());
			return true;
		}
		else
			return false;
	}
	
	//just update data without replacing it
	private static void storeUpdatedDomain(Domain domain)
	{
		LinkedHashMap <String, Domain> domains = getDomains();
		domains.put(domain.getId(), domain);
		
		S.prefs.setDomains(domains);
	}
	
	public static LinkedHashMap <String, Domain> getDomains()
	{
		// An empty in-memory map is treated the same as an unloaded one, so clearing it forces a
		// preferences read.
		if(domains == null || domains.isEmpty())
			domains = S.prefs.getDomains();
		
		return domains;
	}
	
	public static String getActiveDomainId()
	{
		// A configured AppConfig.domainId always overrides the saved choice and is never written
		// to activeDomainID here.
		if(AppConfig.domainId != null)
		{
			return String.valueOf(AppConfig.domainId);
		}
		else
		{
			if (activeDomainID == null)
			{
				activeDomainID = S.prefs.getActiveDomainId();
				// The first lookup also loads the matching Domain object, so later getActiveDomain
				// calls hit the cache.
				setActiveDomain(activeDomainID);
			}
			return activeDomainID;
		}

	}
	
	public static Domain getDomainById(String domainId)
	{
		return getDomains().get(domainId);
	}
	
	public static Domain getActiveDomain()
	{
		if(activeDomain == null)
		{
			String activeDomainId = getActiveDomainId();
			// Returns null when the id is null or not among the stored domains.
			activeDomain = getDomains().get(activeDomainId);
		}
	
		return activeDomain;
	}
	
	

	
	public static void setActiveDomain(String domain_id)
	{
		if(domain_id==null||domain_id.isEmpty()){
			return;
		}
		// The id is saved even if no such domain is stored; the value returned by the preferences
		// setter becomes the cached id.
		activeDomainID = S.prefs.setActiveDomainId(domain_id);

		// For an unknown id the previously cached Domain object stays active while the id has
		// changed.
		if(getDomains().get(domain_id)!=null)
			activeDomain = getDomains().get(domain_id);

	}
	
	private static void setActiveDomainID()
	{
		if(AppConfig.domainId==null)
		{
			LinkedHashMap <String, Domain> domains = getDomains();
			String prefsDomainID = S.prefs.getActiveDomainId();
			// Example: stored ids A, B and saved id C gives A, the first inserted key.
			if(domains.containsKey(prefsDomainID))
			setActiveDomain(prefsDomainID);
			else if(domains.isEmpty())
			  activeDomain = null; //No domain left to make active
			else
			{
			  setActiveDomain(domains.entrySet().iterator().next().getKey()); //Setting first item from domains list
			}
		}else
		{
			setActiveDomain(String.valueOf(AppConfig.domainId));
		}



	}
	

	
	/**
	 * Forgets the active domain, in memory and in the preferences; the next lookup starts again
	 * from the stored domains.
	 */
	public static void clearActiveDomain()
	{
		activeDomain = null;
		activeDomainID = S.prefs.setActiveDomainId(null);
	}

	public static void setActiveDomainID(Domain domain, Runnable workDone) 
	{
		   setActiveDomain(domain.getId());
		   
		    if (workDone != null) workDone.run();
	}
	
	public static void updateDomain(Domain domain)
	{
		if(domain!=null)
		{
			LinkedHashMap<String,Domain> domains = getDomains();
			// Only existing entries are replaced; unknown domains are ignored, and nothing is
			// written to preferences here.
			if(domains!=null&&!domains.isEmpty()&&domains.containsKey(domain.getId()))
			{
				domains.put(domain.getId(),domain);
				// If activeDomainID is still null this comparison is false, so the cached active
				// domain is not swapped.
				if(domain.getId().equalsIgnoreCase(activeDomainID))
					activeDomain=domain;
			}
		}
	}
	
	/**
	 * mContext must be an Activity, since it is cast for the listener and for finish().
	 */
	public static void getFeaturesAndCategoriesByID (final Context mContext, final boolean isDomainSwitcher ){
		
		// The domain is captured now, so the response is applied to it even if the active domain
		// changes before the reply.
		final Domain activeDomain = getActiveDomain();
		
		Petition.getFeaturesList(mContext, activeDomain).setPetitionListener(new PetitionSilentListener((Activity) mContext)
		{

			@Override
			public void onSuccessful(Object result, boolean isExist)
			{
				FeaturesListHandler featuresListHandler=(FeaturesListHandler)result;
				//set domain features
				activeDomain.setFeatures((featuresListHandler).getFeatures());
				activeDomain.setHomeCategories((featuresListHandler).getCategories());

				AttendanceSettings attendanceSettings = featuresListHandler.getAttendanceSettings();
				if (attendanceSettings != null)
				{
					// Settings are kept per domain id as reported by the response, added to the
					// saved map rather than replacing it.
					Map<String, AttendanceSettings> domainsAttendanceSettings = S.prefs.getDomainsAttendanceSettings();
					domainsAttendanceSettings.put(featuresListHandler.getDomainId(), attendanceSettings);
					S.prefs.setDomainsAttendanceSettings(domainsAttendanceSettings);
				}

				//update domain
				updateDomain(activeDomain);
				// For a domain switch the features are announced by local broadcast, then
				// MainActivity is restarted above a cleared stack and the caller closes.
				if (isDomainSwitcher)
				{
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent( "mobi.ixtevan.getray.fetch_features" ));
					mContext.startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					((Activity)mContext).finish();

				}
			}
			
			@Override
			public void onFailed()
			{
				super.onFailed();
				Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onConnectionNotAvailable(Inquiry<String> queue)
			{
				super.onConnectionNotAvailable(queue);
				Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
			}
		}).run();
	}
	
	public static void updateCurrentDomainData(ArrayList<Feature> features, ArrayList<HomeCategory> homeCategories, AttendanceSettings attendanceSettings,boolean hasPaymentGateway)

	{
		// Uses the cached field directly, so nothing happens unless an active domain has already
		// been loaded.
		if (activeDomain == null)
			return;
		
		activeDomain.setFeatures(features);
		activeDomain.setHomeCategories(homeCategories);
		
		updateDomain(activeDomain);
		// updateDomain refreshes memory only; this call persists the changed domain to
		// preferences.
		storeUpdatedDomain(activeDomain);
		setupAttendance(attendanceSettings);
		activeDomain.setCardGateway(hasPaymentGateway);
	}



	private static void setupAttendance(AttendanceSettings attendanceSettings)
	{
		if (attendanceSettings != null)
		{
			S.prefs.setHasAttendanceFeature(true);
			// Settings go under the current active id, which may come from AppConfig.domainId
			// rather than the cached field.
			AttendanceSettingsStore.storeAttendanceSettings(getActiveDomainId(), attendanceSettings);
		}
		else
		{
			S.prefs.setHasAttendanceFeature(false);
		}
	}



	public static boolean hasFeature(String featureId)
	{
		Domain domain =getActiveDomain();
		// Features are looked up by key, so the id must match exactly; an empty id or no active
		// domain gives false.
		return !TextUtils.isEmpty(featureId) && domain !=null &&domain.getFeatures()!=null && domain.getFeatures()
				.containsKey(featureId);
	}

}
