/*
 * Checks the chatbot repository that the app's dependency graph builds, reading its catalog from
 * two sources. The first class puts a catalog into remote config before any test runs. It then
 * checks that handle() fills the chatbots, editor picks and discover sections from that catalog,
 * joins relative paths to its url_prefix, drops ids that name no chatbot, and reflects favorites
 * as they are set and removed. The second class runs without remote config and checks the
 * fallbacks: a per-language catalog file on the server, then the file with no language folder,
 * then a bundled resource. Each test calls handle() before reading any flow.
 */
package ai.echo.core.data.repository

import ai.echo.app.ApplicationEntryPoint
import ai.echo.testing.StandIn
import app.di.AppComponent
import dagger.hilt.EntryPoints
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatbotsRepositoryTest {
    companion object {
        // Remote config is fetched once, at the app's start.
        @JvmStatic @BeforeClass fun server() { StandIn.start().remoteConfig["homeDiscover"] = CATALOG }

        /** A catalog whose second pick and one section entry name no chatbot. */
        const val CATALOG = """{"url_prefix":"https://rc.example/",
            "editor_picks":[{"id":"b","name":"B","description":"d","image":"p.png","is_pro":true,"is_new":false},
                {"id":"gone","name":"G","description":"d","image":"g.png","is_pro":false,"is_new":false}],
            "sections":[{"id":"s","name":"S","type":"t","chatbots":["a","gone","b"]}],
            "chatbots":[{"id":"a","name":"A","is_pro":false,"is_new":false,"greetings":["hi"]},
                {"id":"b","name":"B","is_pro":true,"is_new":true,"greetings":["yo"],"image":"b.png",
                 "icons":{"large_dark":"ld","large_light":"ll","small_dark":"sd","small_light":"sl"}}]}"""
    }

    @Test
    fun remoteConfigCatalogWinsOverTheCdnAndIsMappedWithFavorites() = runBlocking {
        val repository = chatbotsRepository()
        repository.handle()
        // Only "a" and "b" come out, in the order of the catalog's chatbots array, so index 1 is
        // "b".
        val b = repository.chatbots.first().also { assertEquals(listOf("a", "b"), it.map { bot -> bot.id }) }[1]
        // Each relative path is joined to url_prefix. "b.png" becomes the prefix plus "b.png". The
        // small dark icon takes small_dark ("sd") and the large light icon takes large_light
        // ("ll").
        assertEquals(listOf("https://rc.example/b.png", "https://rc.example/sd", "https://rc.example/ll"),
            listOf(b.image, b.smallIcon!!.dark, b.largeIcon!!.light))
        assertNull(b.favoriteInstant)
        // The catalog lists two picks, but "gone" matches no chatbot id, so single() proves that
        // pick is dropped. The pick that remains resolves its own image against the prefix and
        // carries the full chatbot "b".
        val pick = repository.editorPicks.first().single()
        assertEquals(listOf("b", "https://rc.example/p.png", "b"), listOf(pick.id, pick.image, pick.chatbot.id))
        // The section lists "a", "gone", "b". "gone" is dropped, and the rest keep their listed
        // order while nothing is a favorite.
        assertEquals(listOf("a", "b"), repository.discoverSections.first().single().chatbots.map { it.id })

        // Setting a favorite must show up in all three flows: the chatbot itself, the copy of it
        // inside the pick, and the section order.
        repository.setFavorite("b")
        assertNotNull(repository.chatbots.first()[1].favoriteInstant)
        assertNotNull(repository.editorPicks.first().single().chatbot.favoriteInstant)
        // With "b" a favorite, the section moves it ahead of "a".
        assertEquals(listOf("b", "a"), repository.discoverSections.first().single().chatbots.map { it.id })

        // Removing the favorite clears the instant and brings back the catalog order.
        repository.removeFavorite("b")
        assertNull(repository.chatbots.first()[1].favoriteInstant)
        assertEquals(listOf("a", "b"), repository.discoverSections.first().single().chatbots.map { it.id })
    }
}

/** The repository as the app's graph builds it. */
private fun chatbotsRepository() =
    (EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent).createChatBotRepository()

/**
 * Runs without anything stored in remote config, so the repository has to find its catalog
 * elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
class ChatbotsRepositoryFallbackTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    // One repository serves all three handle() calls, so each call reloads the catalog from
    // whatever source is available at that moment.
    private val repository = chatbotsRepository()

    // The first chatbot's small dark icon shows which source was loaded, because each source
    // resolves that icon against a different base.
    private suspend fun firstIcon() = repository.chatbots.first().first().smallIcon!!.dark

    @Test
    fun withoutRemoteConfigTheCdnFileOfTheLanguageThenTheResourceIsUsed() = runBlocking {
        val images = StandIn.server.url + "/echo/public/images/"
        // With Brazilian Portuguese, the expected icon sits under the "pt" folder, so the file for
        // that language is the one loaded.
        Locale.setDefault(Locale("pt", "BR"))
        repository.handle()
        assertEquals(images + "pt/icons/assistant_small_dark.png", firstIcon())
        // With French, the expected path has no language folder, so the catalog without one is the
        // one used.
        Locale.setDefault(Locale.FRANCE)
        repository.handle()
        assertEquals(images + "icons/assistant_small_dark.png", firstIcon())

        // With no catalog file on the server, the catalog comes from the bundled resource, whose
        // icons point at the CDN host rather than the local server.
        StandIn.server.catalogFile = null
        repository.handle()
        assertEquals("https://cdn.example/echo/public/images/icons/assistant_small_dark.png", firstIcon())
    }
}
