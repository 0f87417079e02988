/*
 * Keeps one process-wide snapshot of menus, categories, sponsors, partners, specials, pages by
 * slug and by URL, and TripAdvisor responses, and serves it through static getters that delegate
 * to the single static instance. When the class loads, the private constructor restores the
 * snapshot from ./news.db with Java serialization, or starts with empty maps if the file is
 * absent. Both build methods make a new snapshot, write it to disk through dump, and only then
 * swap it into instance, so readers see the previous snapshot until the swap. Maps are stored and
 * returned by reference, never copied.
 */
package pt.sapo.hpviagens.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.hpviagens.api.tripadvisor.TripAdvResp;

public class NewsDb implements Serializable
{

    /**
     * Must stay fixed for news.db files written earlier to read back; a mismatch makes readObject
     * throw in the constructor, which then calls Shutdown.now.
     */
    private static final long serialVersionUID = -3173774769371117459L;

    private static final Logger log = LoggerFactory.getLogger(NewsDb.class);

    /**
     * Created eagerly during class initialization, so the first call to any static getter is what
     * reads ./news.db.
     */
    private static NewsDb instance = new NewsDb();

    private MainMenuApiList menus;
    private CanaisAPI canais;
    /**
     * Each map is the very object passed to build or read from the stream; under the Map contract
     * a lookup of an absent key returns null.
     */
    private Map<String, Categories> categoriesBySlug;
    private Map<String, CanaisAPI> sponsorById;
    private Map<String, CanaisAPI> partnersBySlug;
    private Map<String, CanaisAPI> especialBySlug;
    private Map<String, CanaisAPI> itemBySlug;
    private Map<String, CanaisAPI> itemByUrl;
    private Map<String, TripAdvResp> itemTravelApiByUrl;

    /**
     * After a restart this holds the load time, because init resets it, while build(InputStream)
     * keeps the value stored in the stream, since deserialization runs no constructor here.
     */
    private Date lastModified = new Date();

    private NewsDb()
    {
        // The path is relative, so it resolves against the process working directory.
        File adbFile = new File("./news.db");

        if (adbFile.exists())
        {
            try
            {
                try (FileInputStream fis = new FileInputStream(adbFile); ObjectInputStream in = new ObjectInputStream(fis);)
                {
                    NewsDb adb = (NewsDb) in.readObject();
                    // The fields of the deserialized object are copied in through init rather than
                    // used as instance, because this constructor is itself building instance.
                    init(adb.doGetMenus(), adb.doGetCategories(), adb.doGetSponsors(), adb.doGetPartners(), adb.doGetEspecials(), adb.doGetAllItemBySlug(),
                            adb.doGetAllItemByUrl(), adb.doGetAllItemTravelApiByUrl());
                }
            }
            catch (Throwable t)
            {
                // Any failure here, such as a corrupt file, a missing class or a serialVersionUID
                // mismatch, goes to Shutdown.now instead of falling back to empty data.
                Shutdown.now(t);
            }

        }
        else
        {
            // With no file, the getters still return an empty menu list and empty maps rather than
            // null.
            init(new MainMenuApiList(), new HashMap<String, Categories>(), new HashMap<String, CanaisAPI>(), new HashMap<String, CanaisAPI>(),
                    new HashMap<String, CanaisAPI>(), new HashMap<String, CanaisAPI>(), new HashMap<String, CanaisAPI>(),
                    new HashMap<String, TripAdvResp>());
        }
    }

    /**
     * Static and synchronized so two concurrent builds cannot write the same temp file at once.
     * The snapshot goes to news.db.tmp and is then renamed over news.db, so a failure mid-write
     * leaves the previous news.db whole. ATOMIC_MOVE throws if the filesystem cannot rename
     * atomically, which also ends in Shutdown.now.
     */
    private static synchronized void dump(NewsDb adb)
    {
        File outFile = new File("./news.db.tmp");

        try
        {
            try (FileOutputStream fileOut = new FileOutputStream(outFile); ObjectOutputStream out = new ObjectOutputStream(fileOut);)
            {
                out.writeObject(adb);
                // Closing before the move flushes every byte into the temp file before it is
                // renamed.
                out.close();

                fileOut.close();

                File dstFile = new File("./news.db");

                Files.move(outFile.toPath(), dstFile.toPath(), StandardCopyOption.ATOMIC_MOVE);
            }
        }
        catch (Throwable t)
        {
            Shutdown.now(t);
        }

    }

    /**
     * The snapshot is written to disk before it replaces instance, so instance is only swapped
     * after dump returns.
     */
    public final static void build(MainMenuApiList _menus, Map<String, Categories> _lstCategories, Map<String, CanaisAPI> _lstSponsors,
            Map<String, CanaisAPI> _lstPartners, Map<String, CanaisAPI> _lstEspecials, Map<String, CanaisAPI> _lstPagesBySlug,
            Map<String, CanaisAPI> _lstPagesByUrl, Map<String, TripAdvResp> _lstTripApiByUrl)
    {
        log.info("build(data)");
        NewsDb adb = new NewsDb(_menus, _lstCategories, _lstSponsors, _lstPartners, _lstEspecials, _lstPagesBySlug, _lstPagesByUrl, _lstTripApiByUrl);
        dump(adb);
        instance = adb;
    }

    /**
     * Reads a whole NewsDb from the caller's stream and persists it unchanged, including its
     * stored lastModified; closing the ObjectInputStream also closes input.
     */
    public final static void build(final InputStream input)
    {
        log.info("build(InputStream input)");

        try
        {
            try (ObjectInputStream in = new ObjectInputStream(input);)
            {
                NewsDb adb = (NewsDb) in.readObject();
                dump(adb);
                instance = adb;
            }

        }
        catch (Throwable t)
        {
            Shutdown.now(t);
        }

    }

    /**
     * Used by build; touches neither the disk nor instance.
     */
    public NewsDb(MainMenuApiList _menus, Map<String, Categories> _lstCategories, Map<String, CanaisAPI> _lstSponsors, Map<String, CanaisAPI> _lstPartners,
            Map<String, CanaisAPI> _lstEspecials, Map<String, CanaisAPI> _lstPagesBySlug, Map<String, CanaisAPI> _lstPagesByUrl,
            Map<String, TripAdvResp> _lstTripApiByUrl)
    {
        init(_menus, _lstCategories, _lstSponsors, _lstPartners, _lstEspecials, _lstPagesBySlug, _lstPagesByUrl, _lstTripApiByUrl);
    }

    private void init(MainMenuApiList _menus, Map<String, Categories> _lstCategories, Map<String, CanaisAPI> _lstSponsors, Map<String, CanaisAPI> _lstPartners,
            Map<String, CanaisAPI> _lstEspecials, Map<String, CanaisAPI> _lstPagesBySlug, Map<String, CanaisAPI> _lstPagesByUrl,
            Map<String, TripAdvResp> _lstTripApiByUrl)
    {
        // These empty maps are replaced straight away by fillLookupTables below.
        categoriesBySlug = new HashMap<String, Categories>();
        sponsorById = new HashMap<String, CanaisAPI>();
        partnersBySlug = new HashMap<String, CanaisAPI>();
        especialBySlug = new HashMap<String, CanaisAPI>();
        itemBySlug = new HashMap<String, CanaisAPI>();
        itemByUrl = new HashMap<String, CanaisAPI>();
        itemTravelApiByUrl = new HashMap<String, TripAdvResp>();

        this.menus = _menus;
        fillLookupTables(_lstCategories, _lstSponsors, _lstPartners, _lstEspecials, _lstPagesBySlug, _lstPagesByUrl, _lstTripApiByUrl);

        lastModified = new Date();
    }

    private void fillLookupTables(Map<String, Categories> _lstCategories, Map<String, CanaisAPI> _lstSponsors, Map<String, CanaisAPI> _lstPartners,
            Map<String, CanaisAPI> _lstEspecials, Map<String, CanaisAPI> _lstPagesBySlug, Map<String, CanaisAPI> _lstPagesByUrl,
            Map<String, TripAdvResp> _lstTripApiByUrl)
    {
        // Stored by reference, so later changes the caller makes to these maps show up in lookups.
        this.categoriesBySlug = _lstCategories;
        this.sponsorById = _lstSponsors;
        this.partnersBySlug = _lstPartners;
        this.especialBySlug = _lstEspecials;
        this.itemBySlug = _lstPagesBySlug;
        this.itemByUrl = _lstPagesByUrl;
        this.itemTravelApiByUrl = _lstTripApiByUrl;
    }

    /**
     * Each static getter reads instance at call time, so a map obtained before a build keeps
     * pointing at the old snapshot.
     */
    public static final MainMenuApiList getMenus()
    {
        return instance.doGetMenus();
    }

    public static final Map<String, Categories> getCategories()
    {
        return instance.doGetCategories();
    }

    public static final Map<String, CanaisAPI> getSponsors()
    {
        return instance.doGetSponsors();
    }

    public static final Map<String, CanaisAPI> getPartners()
    {
        return instance.doGetPartners();
    }

    public static final Map<String, CanaisAPI> getEspecials()
    {
        return instance.doGetEspecials();
    }

    private MainMenuApiList doGetMenus()
    {
        return this.menus;
    }

    private Map<String, Categories> doGetCategories()
    {
        return categoriesBySlug;
    }

    private Map<String, CanaisAPI> doGetSponsors()
    {
        return sponsorById;
    }

    private Map<String, CanaisAPI> doGetPartners()
    {
        return partnersBySlug;
    }

    private Map<String, CanaisAPI> doGetEspecials()
    {
        return especialBySlug;
    }

    public static final CanaisAPI getCanais()
    {
        return instance.doGetCanais();
    }

    private CanaisAPI doGetCanais()
    {
        return this.canais;
    }

    /**
     * Returns null when the URL is not a key of the URL map.
     */
    public static final CanaisAPI getItemByUrl(String url)
    {
        return instance.doGetItemByUrl(url);
    }

    public static final CanaisAPI getItemBySlug(String slug)
    {
        return instance.doGetItemBySlug(slug);
    }

    /**
     * Looks the argument up in the same map as getTravelLocationByUrl.
     */
    public static final TripAdvResp getItemTravelApiBySlug(String slug)
    {
        return instance.doGetItemTravelApiByUrl(slug);
    }

    public static final Map<String, CanaisAPI> getAllItemBySlug()
    {
        return instance.doGetAllItemBySlug();
    }

    public static final Map<String, CanaisAPI> getAllItemByUrl()
    {
        return instance.doGetAllItemByUrl();
    }

    private Map<String, CanaisAPI> doGetAllItemBySlug()
    {
        return this.itemBySlug;
    }

    private Map<String, CanaisAPI> doGetAllItemByUrl()
    {
        return this.itemByUrl;
    }

    private Map<String, TripAdvResp> doGetAllItemTravelApiByUrl()
    {
        return this.itemTravelApiByUrl;
    }

    private CanaisAPI doGetItemBySlug(String slug)
    {
        return this.itemBySlug.get(slug);
    }

    private CanaisAPI doGetItemByUrl(String url)
    {
        return this.itemByUrl.get(url);
    }

    private TripAdvResp doGetItemTravelApiByUrl(String url)
    {
        return this.itemTravelApiByUrl.get(url);
    }

    /**
     * Time this snapshot was built or restored, as set by init; see lastModified for the stream
     * case.
     */
    public final static Date getLastModified()
    {
        return instance.doGetLastModified();
    }

    private Date doGetLastModified()
    {
        return this.lastModified;
    }

    /**
     * Same lookup as getItemBySlug, typed as Object.
     */
    public static Object getArticleBySlug(String slug)
    {
        return instance.itemBySlug.get(slug);
    }

    public static Object getArticleByUrl(String url)
    {
        return instance.itemByUrl.get(url);
    }

    public static Object getTravelLocationByUrl(String url)
    {
        return instance.itemTravelApiByUrl.get(url);
    }

    /**
     * Puts each item into the current maps under its slug and under its URL. A later item with the
     * same slug or URL replaces the earlier one, and a null list adds nothing.
     */
    private void fillLookupTables(List<CanaisAPI> lst)
    {
        if (lst != null)
        {
            for (CanaisAPI ci : lst)
            {
                itemBySlug.put(ci.getSlug(), ci);
                itemByUrl.put(ci.getUrl(), ci);
            }
        }
    }
}
