/*
 * Turns raw Bluetooth beacon sightings into the domain's known doors. startRanging first fetches
 * the domain's beacon list through Petition; only a non-empty list starts AltBeacon ranging, and
 * an empty list or a failed request is reported through onStatusChange instead. On each ranging
 * cycle, sightings are kept only when their three identifiers match a fetched beacon. The kept
 * sightings become RayBeacons carrying the measured distance and are sorted and passed to
 * onBeaconsInRange. fetchGeneration ties each fetch to the start that issued it, so a fetch
 * returning after stopRanging no longer starts ranging.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import android.content.Context
import android.util.Log

import java.util.Random

import mobi.ixtevan.http.Inquiry
import mobi.ixtevan.raylibrary.base.PetitionListener
import mobi.ixtevan.raylibrary.comm.Petition
import mobi.ixtevan.raylibrary.comm.handlers.DomainBeaconsHandler
import mobi.ixtevan.raylibrary.`object`.BeaconUserPin
import mobi.ixtevan.raylibrary.`object`.RayBeacon

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

class RayBeaconProvider(private val context: Context, private val callbackListener: BeaconsListener): RangeNotifier {
    /**
     * Both are set only in setupBeaconManager, which is why stopRanging checks isInitialized.
     */
    private lateinit var beaconManager: BeaconManager
    private lateinit var region: Region
    /**
     * Replaced by each successful fetch and read on every ranging callback to recognise sightings.
     */
    private var validBeaconsList: List<RayBeacon> = arrayListOf()
    /**
     * Raised by every stopRanging, including the one startRanging makes first; fetchDomainBeacons
     * captures it when a fetch begins.
     */
    private var fetchGeneration = 0

    /**
     * Runs only after a successful, non-empty fetch. A Region with null identifiers matches every
     * beacon, and filtering happens later against validBeaconsList. The periods are in
     * milliseconds: each 2100 ms foreground scan is followed by a 2000 ms pause.
     */
    private fun setupBeaconManager() {
        beaconManager = BeaconManager.getInstanceForApplication(context)
        region = Region("", null, null, null)
        beaconManager.foregroundScanPeriod = 2100
        beaconManager.foregroundBetweenScanPeriod = 2000
        beaconManager.beaconParsers.add(
            BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
        )

        beaconManager.addRangeNotifier(this)
        beaconManager.startRangingBeacons(region)
    }

    /**
     * Stopping first means a second start neither leaves the earlier region ranging nor lets the
     * earlier fetch start ranging when it returns.
     */
    fun startRanging() {
        stopRanging()
        fetchDomainBeacons()
    }

    fun stopRanging() {
        // A fetch still in flight is ignored when it returns; the manager exists only after a
        // successful fetch.
        fetchGeneration++
        if (::beaconManager.isInitialized) {
            beaconManager.stopRangingBeacons(region)
        }
    }

    /**
     * Unknown beacons are dropped. For example, three sightings of which one matches a fetched
     * beacon yield a one-element list. Each result gets pin AVAILABLE, state BEACON_LOCKED and a
     * click count of 0, and the list follows RayBeacon's natural ordering. With no sightings, or
     * while auto-bind is inactive, an empty list is still delivered.
     */
    override fun didRangeBeaconsInRegion(
        beaconsInRange: MutableCollection<Beacon>?,
        region: Region?
    ) {
        val arrayBeacons = arrayListOf<RayBeacon>()
        if (!beaconsInRange.isNullOrEmpty() && beaconManager.isAutoBindActive){
            val beaconsInRange = beaconsInRange.mapNotNull { availableBeacon ->
                validBeaconsList.firstOrNull {
                    it.region.id1 == availableBeacon.id1 &&
                            it.region.id2 == availableBeacon.id2 &&
                            it.region.id3 == availableBeacon.id3
                }?.let { mappedBeacon ->
                    RayBeacon(mappedBeacon.id, mappedBeacon.displayName, mappedBeacon.region, availableBeacon.distance, 0, BeaconUserPin.AVAILABLE, BeaconState.BEACON_LOCKED)
                }
            }
            if (beaconsInRange.isNotEmpty()) {
                arrayBeacons.addAll(beaconsInRange)
                arrayBeacons.sort()
            }
        }
        callbackListener.onBeaconsInRange(arrayBeacons)
    }

    private fun updateStatus(status: BeaconProviderStatus){
        callbackListener.onStatusChange(status)
    }

    /**
     * The generation check applies to success only, and the failure callbacks report
     * CONNECTION_FAILED regardless. On success the result is cast to DomainBeaconsHandler, and its
     * beacons become the match list before ranging is set up.
     */
    private fun fetchDomainBeacons() {
        val generation = fetchGeneration
        val petition = Petition.getDomainBeacons(context).setPetitionListener(object : PetitionListener(null) {
            override fun onSuccessful(result: Any?, cached: Boolean) {
                if (generation != fetchGeneration) return
                val handler = result as DomainBeaconsHandler
                validBeaconsList = handler.beacons.toMutableList()
                Log.e("Beacons", "$validBeaconsList")
                if (validBeaconsList.isNotEmpty()) {
                    setupBeaconManager()
                } else {
                    updateStatus(BeaconProviderStatus.NO_BEACONS)
                }
            }

            override fun onFailed() {
                updateStatus(BeaconProviderStatus.CONNECTION_FAILED)
            }

            override fun onRequestError(inquiry: Inquiry<String>) {
                updateStatus(BeaconProviderStatus.CONNECTION_FAILED)
            }

            override fun onConnectionNotAvailable(inquiry: Inquiry<String>) {
                updateStatus(BeaconProviderStatus.CONNECTION_FAILED)
            }
        })
        petition.setShouldCache(true, true)
        petition.run()
    }

    // Fake beacon generation
    private fun setupRandomness(beacons: ArrayList<RayBeacon>) {
        val rand = Random()
        if (rand.nextBoolean()) {
            addRandomBeacons(beacons, 3,9)
        } else if (rand.nextBoolean()) {
            addRandomBeacons(beacons, 1,2)
        } else {
            addRandomBeacons(beacons, 0,0)
        }
    }

    private fun addRandomBeacons(arrayBeacons: ArrayList<RayBeacon>, start : Int, end: Int) {
        val rand = Random()
        var temp = start
        if (temp != 0 && temp <= end) {
            do {
                val major = rand.nextInt(65436)
                val minor = rand.nextInt(60436)
                arrayBeacons.add(RayBeacon(31 + temp, "Random $temp", Region("random-id-$temp", Identifier.parse("b9407f30-f5f8-466e-aff9-25556b57fe6d"), Identifier.fromInt(major), Identifier.fromInt(minor)), 12.4, 0, BeaconUserPin.AVAILABLE, BeaconState.BEACON_LOCKED))
            } while (end != temp++)
        }
    }

    /**
     * onBeaconsInRange receives the filtered list after every ranging cycle. onStatusChange
     * receives NO_BEACONS for an empty domain list and CONNECTION_FAILED for any failed fetch.
     */
    interface BeaconsListener {
        fun onBeaconsInRange(arrayBeacons: ArrayList<RayBeacon>)
        fun onStatusChange(beaconProviderStatus: BeaconProviderStatus)
    }
}
