/*
 * Drives the whole plug-in through StandInServer by feeding it console lines and checking the text
 * it prints: chat, titles, action bars, opened screens with their slots, and tab lists. Each test
 * gets a fresh server on its own temporary folder, so config.yml starts from the bundled resource.
 * One update API for the whole class answers plugin.yml's own version through a system property,
 * so joins print nothing unless a test swaps in another API. Tests that change settings either
 * write the file and reload from the console, or click through screens and read the saved YAML
 * back.
 */
package vb.$demonannouncements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;
import standin.UpdateApi;

/** Each command, screen and event of the plug-in, run through the stand-in server as its console would run it. */
class PluginMainTest {
    /**
     * The tests point the plug-in's update check at a local HttpServer through this system
     * property.
     */
    private static final String URL_PROPERTY = "demonannouncements.update-url";
    /**
     * Shared by every test; any test that swaps in another API must restore this one's address
     * afterwards.
     */
    private static HttpServer sameVersionApi;

    /**
     * An instance field, so each test gets a new empty folder and its server writes config.yml
     * afresh.
     */
    @TempDir
    File folder;
    private Path config;
    /**
     * Collects console and player output from every server made in a test; run clears it before
     * each batch.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    /** Joins reach an update API that answers plugin.yml's own version, so nobody is told. */
    @BeforeAll
    static void startUpdateApi() throws Exception {
        // Read from the same plugin.yml resource the plug-in ships, so the API's answer matches
        // the installed version.
        String version = new PluginDescriptionFile(PluginMainTest.class.getResourceAsStream("/plugin.yml")).getVersion();
        // Port 0 lets the system pick a free port, which address reads back from the running
        // server.
        sameVersionApi = UpdateApi.start(0, version);
        System.setProperty(URL_PROPERTY, address(sameVersionApi));
    }

    @AfterAll
    static void stopUpdateApi() {
        sameVersionApi.stop(0);
        // Cleared so later test classes do not reach a stopped API.
        System.clearProperty(URL_PROPERTY);
    }

    private static String address(HttpServer api) {
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/?resource=";
    }

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start();
        config = folder.toPath().resolve("plugins/DemonAnnouncements/config.yml");
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) {
        // Reset first, so the returned text covers only these lines, including any screen a
        // command opened.
        output.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Replaces config.yml on disk and has the console reload it. */
    private void writeConfig(String yaml) throws Exception {
        Files.writeString(config, yaml);
        // From the console reload reads the file at once; from a player it would only open the
        // CONFIRM screen.
        run("demonannouncements reload");
    }

    @Test
    void startWritesTheBundledConfigOnlyWhenAbsentAndRegistersTheScreens() throws Exception {
        // The file must equal the bundled resource exactly, showing start copied it unchanged.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8), Files.readString(config));
        // Slot 15 of the help menu opening the 36-slot CONFIRM screen shows both screens were
        // registered and clicks reach them.
        assertTrue(run("join Steve", "as Steve demonannouncements", "click Steve 15").contains("Steve screen opened: §8§lCONFIRM (36 slots)"));
        Files.writeString(config, "prefix: 'false'\n");
        // A second start on the same folder must leave the edited file alone, since the bundled
        // copy is written only when absent.
        new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8)).start();
        assertEquals("prefix: 'false'\n", Files.readString(config));
    }

    @Test
    void announceInTheEasyFormatFromAPlayerAndTheConsole() {
        String out = run("join Steve", "as Steve announce Hello &aworld", "announce From console");
        // The broadcast reaches Steve and the console alike, in the bundled easy format: &a in the
        // text becomes §a after the grey §7 default.
        assertTrue(out.contains("Steve chat: §8[§cNews§8] §7Hello §aworld\nCONSOLE chat: §8[§cNews§8] §7Hello §aworld\n"), out);
        assertTrue(out.contains("Steve chat: §8[§cNews§8] §7From console\n"), out);
    }

    @Test
    void announceInTheCustomFormat() throws Exception {
        // prefix 'true' with custom-prefix enabled 'on' picks the custom format: '&6[Info]', a
        // space, then '&f' before the text.
        writeConfig("prefix: 'true'\ncustom-prefix: {enabled: 'on', prefix: '&6[Info]', default-color: '&f'}\n");
        assertTrue(run("announce hi there").contains("CONSOLE chat: §6[Info] §fhi there\n"));
    }

    @Test
    void announceWithoutPrefix() throws Exception {
        // With prefix 'false' only no-prefix-settings' default colour goes before the text.
        writeConfig("prefix: 'false'\nno-prefix-settings: {default-color: '&e'}\n");
        assertTrue(run("announce hello").contains("CONSOLE chat: §ehello\n"));
    }

    @Test
    void announceErrors() throws Exception {
        String out = run("join Steve", "as Steve announce", "announce");
        // A player gets the error as a title and subtitle, the console as two log lines.
        assertTrue(out.contains("Steve title: §cIncorrect usage of the command! | subtitle: §cYou need to have message/statement after the command."), out);
        assertTrue(out.contains("INFO [DemonAnnouncements] §cIncorrect usage of the command!\nINFO [DemonAnnouncements] §cYou need to have message/statement after the command."), out);
        // An unquoted true loads as a Boolean, which is not the String "true".
        writeConfig("prefix: true\n");
        out = run("as Steve announce hi", "announce hi");
        // While prefix holds a Boolean neither sender broadcasts anything.
        assertFalse(out.contains("chat:"), out);
        assertTrue(out.contains("Steve title: §cIncorrect usage of §4§lCONFIG§c!"), out);
        assertTrue(out.contains("INFO [DemonAnnouncements] §cIncorrect usage of §4§lCONFIG§c!"), out);
    }

    @Test
    void helpMenuOpensWithNoOrAnUnknownArgument() {
        for (String line : new String[] {"as Steve demonannouncements", "as Steve demonannouncements other"}) {
            String out = run("join Steve", line);
            assertTrue(out.startsWith("Steve screen opened: §4§lD§c§lA §8§m§l=-=§7 Help Menu (27 slots)\n"), out);
            // A text with n matches splits into n+1 parts, so 3 heads and 24 panes fill all 27
            // slots.
            assertEquals(3, out.split("PLAYER_HEAD").length - 1);
            assertEquals(24, out.split("_STAINED_GLASS_PANE").length - 1);
            for (int slot : new int[] {11, 13, 15}) {
                assertTrue(out.contains("slot " + slot + ": PLAYER_HEAD"), out);
            }
            // The bundled config starts in easy setup.
            assertTrue(out.contains("Your prefix right now is on §dEasy Setup"), out);
        }
    }

    @Test
    void helpOpensTheMenuAndSendsTheCommandList() {
        String out = run("join Steve", "as Steve demonannouncements help");
        assertTrue(out.contains("Help Menu (27 slots)"), out);
        assertTrue(out.contains("Steve chat: §7/announce <message> - To announce your message.\n"), out);
    }

    @Test
    void reloadFromTheConsoleReadsTheFileAndFromAPlayerAsksToConfirm() throws Exception {
        // Written without a reload, so it is the console's reload command that picks it up.
        Files.writeString(config, "prefix: 'false'\nno-prefix-settings: {default-color: '&e'}\n");
        String out = run("demonannouncements reload", "announce hi");
        assertTrue(out.contains("INFO [DemonAnnouncements] §aSuccessfully reloaded §4§lDemon §c§lAnnouncements§a's config!\n"), out);
        assertTrue(out.contains("CONSOLE chat: §ehi\n"), out);
        // The same command from a player opens CONFIRM and reloads nothing yet.
        assertTrue(run("join Steve", "as Steve demonannouncements reload").startsWith("Steve screen opened: §8§lCONFIRM (36 slots)\n"));
    }

    @Test
    void confirmScreenReloadsOnLimeClosesOnRedAndIgnoresTheMiddle() throws Exception {
        run("join Steve", "as Steve demonannouncements reload");
        // The file changes after the screen opens, so the click must read it at that moment.
        Files.writeString(config, "prefix: 'false'\nno-prefix-settings: {default-color: '&e'}\n");
        assertEquals("Steve action bar: §aSuccessfully reloaded §4§lDemon §c§lAnnouncements§a's config!\nSteve screen closed\n", run("click Steve 30"));
        assertTrue(run("announce hi").contains("CONSOLE chat: §ehi\n"));
        run("as Steve demonannouncements reload");
        // The middle column does nothing, and no click takes an item out of the screen.
        assertEquals("", run("click Steve 13"));
        assertEquals("Steve screen closed\n", run("click Steve 14"));
        // The reopened screen must still show the gray pane at slot 13.
        assertTrue(run("as Steve demonannouncements reload").contains("slot 13: GRAY_STAINED_GLASS_PANE"));
    }

    @Test
    void helpMenuSlot11CyclesThePrefixModeAndSlot15AsksToConfirm() throws Exception {
        run("join Steve", "as Steve demonannouncements");
        // Each row is one click of slot 11: the menu's new status line, the saved prefix value,
        // easy-prefix enabled and custom-prefix enabled. From easy setup the cycle runs custom,
        // off, easy.
        String[][] steps = {
            {"on §5Custom Setup", "prefix: 'true'", "enabled: 'off'", "enabled: 'on'"},
            {"§fturned off", "prefix: 'false'", "enabled: 'off'", "enabled: 'off'"},
            {"on §dEasy Setup", "prefix: 'true'", "enabled: 'on'", "enabled: 'off'"},
        };
        for (String[] step : steps) {
            String out = run("click Steve 11");
            // The click closes the menu and opens it again to show the new status.
            assertTrue(out.startsWith("Steve screen closed\nSteve screen opened: §4§lD§c§lA"), out);
            assertTrue(out.contains("Your prefix right now is " + step[0]), out);
            String saved = Files.readString(config);
            // Checks the file as saved in block style, with prefix first and enabled as the first
            // key under easy-prefix, not just the values in memory.
            assertTrue(saved.startsWith(step[1] + "\neasy-prefix:\n  " + step[2]) && saved.contains("custom-prefix:\n  " + step[3]), saved);
        }
        assertTrue(run("click Steve 15").startsWith("Steve screen opened: §8§lCONFIRM (36 slots)\n"));
    }

    @Test
    void setupStoresTheValueAndTitlesEachWrongWord() throws Exception {
        run("join Steve");
        // Only the word after the key is stored, so the extra "today" is dropped; success is
        // reported on the action bar.
        assertEquals("Steve action bar: §2This change was §asuccessfully §2made!\n", run("as Steve demonannouncements setup easysetup prefix &6Info today"));
        run("as Steve demonannouncements setup customsetup default-color &b", "as Steve demonannouncements setup noprefix default-color &d");
        String saved = Files.readString(config);
        assertTrue(saved.contains("prefix: '&6Info'") && saved.contains("default-color: '&b'") && saved.contains("default-color: '&d'"), saved);
        // The easy format wraps the stored prefix in its brackets: '&6Info' becomes §8[§6Info§8].
        assertTrue(run("as Steve announce hi").contains("Steve chat: §8[§6Info§8] §7hi"));
        // Each row is a wrong command and a piece its error title must contain; customsetup has no
        // brackets-color and noprefix accepts only default-color.
        String[][] errors = {
            {"setup easysetup", "after the first statement."},
            {"setup easysetup prefix", "after the second statement."},
            {"setup other prefix x", "§4easysetup§c/§4customsetup§c/§4noprefix"},
            {"setup easysetup other x", "§4prefix§c/§4default-color§c/§4brackets-color"},
            {"setup customsetup brackets-color x", "§4prefix§c/§4default-color§c!"},
            {"setup noprefix prefix x", "§4defualt-color"},
        };
        for (String[] error : errors) {
            String out = run("as Steve demonannouncements " + error[0]);
            assertTrue(out.startsWith("Steve title: §cIncorrect usage of the command!") && out.contains(error[1]), out);
        }
        // None of the wrong commands may change the file.
        assertEquals(saved, Files.readString(config));
    }

    @Test
    void tabCompletion() {
        run("join Steve");
        // The first word matches case-insensitively: RE gives reload.
        assertEquals("Steve tab: [reload]\n", run("tab Steve demonannouncements RE"));
        // An empty last word lists every option.
        assertEquals("Steve tab: [help, reload, setup]\n", run("tab Steve demonannouncements "));
        // The setup level lists all three modes whatever was typed, unlike the first level.
        assertEquals("Steve tab: [easysetup, customsetup, noprefix]\n", run("tab Steve demonannouncements setup e"));
        assertEquals("Steve tab: [prefix, default-color, brackets-color]\n", run("tab Steve demonannouncements setup easysetup "));
        assertEquals("Steve tab: [prefix, default-color]\n", run("tab Steve demonannouncements setup customsetup "));
        assertEquals("Steve tab: [default-color]\n", run("tab Steve demonannouncements setup noprefix "));
    }

    @Test
    void anOpWhoJoinsIsToldOfANewVersion() throws Exception {
        // An answer of 9.9 differs from plugin.yml's version, so an op should be told.
        HttpServer newVersionApi = UpdateApi.start(0, "9.9");
        try {
            System.setProperty(URL_PROPERTY, address(newVersionApi));
            assertEquals("Steve chat: §cThere is a new version of §nDemon Announcements§c!\nSteve chat: §4Link for the new version: §n9.9\n", run("join Steve op"));
            // A player who is not op hears nothing.
            assertEquals("", run("join Alex"));
            newVersionApi.stop(0);
            // With the API stopped the check fails, and an op is told nothing.
            assertEquals("", run("join Sam op"));
        } finally {
            // Stops the API and restores the shared address even when an assertion fails.
            newVersionApi.stop(0);
            System.setProperty(URL_PROPERTY, address(sameVersionApi));
        }
        // Back on the shared API, an op is again told nothing.
        assertEquals("", run("join Kim op"));
    }

    @Test
    void createResourceFileCopiesOnlyWhenAbsent() throws Exception {
        // createResourceFile writes into the plug-in's data folder, next to config.yml.
        Path copy = config.resolveSibling("plugin.yml");
        PluginMain.createResourceFile("plugin.yml");
        assertTrue(Files.readString(copy).contains("main: vb.$demonannouncements.PluginMain"));
        Files.writeString(copy, "kept");
        PluginMain.createResourceFile("plugin.yml");
        // A changed copy must survive a second call.
        assertEquals("kept", Files.readString(copy));
    }
}
