package com.dradenix.mod.integration;

import com.chessvillage.mod.chess.ChessEngine;
import com.dradenix.mod.DradeNixMod;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Soft-dep integrazione con Chess Village.
 *
 * <p>Quando Extra Villagers e Chess Village sono insieme, ogni villager custom
 * riceve una personalita' di chess coerente col suo tema (acquatico / minerario
 * / fungale / cosmico / ferroviario...). Se Chess Village non e' caricato,
 * la registrazione viene saltata ({@code ModList.get().isLoaded} check).</p>
 *
 * <p>Se {@link ChessEngine#registerCustomProfession} rifiuta una personalita'
 * con {@link IllegalArgumentException}, viene solo loggato un warning.</p>
 *
 * <p>Le 14 personalita' registrate coprono la varieta' tattica del mod:
 * <ul>
 *   <li>Postura AGGRESSIVE (gambetti) → piglin_trader, pyromane</li>
 *   <li>Postura TACTICAL (catene di scacchi)  → ore_miner, scavenger</li>
 *   <li>Postura POSITIONAL (sacrifici sottili) → glassworker, astrologue, clockmaker, archiviste</li>
 *   <li>Postura DEFENSIVE (solide volte)        → train_conductor, mycologist, geologist</li>
 *   <li>Postura QUIET (sviluppo lento)           → herbalist, plumber</li>
 *   <li>Postura RANDOM (mattatore imprevedibile) → beach_trader</li>
 * </ul>
 */
public class ChessVillageIntegration {

	/**
	 * Entry point for the common setup event. The isLoaded check runs first, so without Chess
	 * Village this returns before anything in this class calls ChessEngine.
	 */
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		if (!ModList.get().isLoaded("chessvillage")) {
			DradeNixMod.LOGGER.info("Chess Village not detected - skipping chess personality registration.");
			return;
		}
		// Registrazione rimandata tramite enqueueWork.
		event.enqueueWork(ChessVillageIntegration::registerAll);
	}

	/**
	 * Registers one personality under the "dradenix" namespace. Only
	 * IllegalArgumentException is caught, so a rejected entry is logged and skipped and the calls
	 * after it in registerAll still run. Any other exception propagates and stops the remaining
	 * calls.
	 */
	private static void register(String path, ChessEngine.Style style,
	                             String[] whiteOpenings, String[] blackOpenings) {
		try {
			ChessEngine.registerCustomProfession("dradenix", path, style, whiteOpenings, blackOpenings);
		} catch (IllegalArgumentException e) {
			DradeNixMod.LOGGER.warn("Could not register chess personality for {}:{} - {}",
					"dradenix", path, e.getMessage());
		}
	}

	/**
	 * Queued through enqueueWork, so this runs on the main thread after the parallel setup phase.
	 * Each profession gets exactly three white and three black openings. The same opening name may
	 * appear for several professions (London System, Nimzo-Indian, Semi-Slav).
	 */
	private static void registerAll() {
		register("plumber", ChessEngine.Style.QUIET,
				new String[]{"Colle System", "London System", "Reti Opening"},
				new String[]{"Caro-Kann (Advance)", "Slav Defense", "Petroff Defense"});
		register("glassworker", ChessEngine.Style.POSITIONAL,
				new String[]{"Catalan Opening", "King's Indian (Fianchetto)", "Reti (King's Indian)"},
				new String[]{"Nimzo-Indian", "Queen's Indian", "Grunfeld Defense"});
		register("piglin_trader", ChessEngine.Style.AGGRESSIVE,
				new String[]{"King's Gambit", "Italian (Evans Gambit)", "Sicilian (Grand Prix)"},
				new String[]{"Sicilian (Dragon)", "Scandinavian (Icelandic-Palme)", "Benoni Defense"});
		register("ore_miner", ChessEngine.Style.TACTICAL,
				new String[]{"Italian (Fried Liver setup)", "Sicilian (Smith-Morra)", "Ruy Lopez (Open)"},
				new String[]{"Sicilian (Najdorf)", "Ruy Lopez (Schliemann)", "French (Tarrasch)"});
		register("beach_trader", ChessEngine.Style.RANDOM,
				new String[]{"Bird's Opening", "English (Symmetrical)", "Queen's Gambit (Exchange)"},
				new String[]{"Dutch Defense", "Alekhine Defense", "Pirc Defense"});
		register("mycologist", ChessEngine.Style.DEFENSIVE,
				new String[]{"Trompowsky Attack", "London System", "Reti Opening"},
				new String[]{"Pirc Defense", "French (Classical)", "Caro-Kann (Exchange)"});
		register("scavenger", ChessEngine.Style.TACTICAL,
				new String[]{"Italian (Two Knights)", "Ruy Lopez (Morphy)", "King's Gambit"},
				new String[]{"Sicilian (Kan)", "Queen's Gambit (Accepted)", "Alekhine Defense"});
		register("astrologue", ChessEngine.Style.POSITIONAL,
				new String[]{"Queen's Gambit (Declined)", "King's Indian (Classical)", "Ruy Lopez (Closed, main line)"},
				new String[]{"Semi-Slav", "Sicilian (Scheveningen)", "French (Winawer)"});
		register("train_conductor", ChessEngine.Style.DEFENSIVE,
				new String[]{"London System (...g6 fianchetto)", "Ruy Lopez (Exchange)", "Queen's Gambit (Tarrasch)"},
				new String[]{"Caro-Kann (Classical)", "Sicilian (Closed)", "Scandinavian (Main)"});
		register("pyromane", ChessEngine.Style.AGGRESSIVE,
				new String[]{"Sicilian (Rossolimo)", "King's Indian (Saemisch)", "Ruy Lopez (Berlin)"},
				new String[]{"Sicilian (Classical)", "French (Exchange)", "French (Advance)"});
		register("archiviste", ChessEngine.Style.POSITIONAL,
				new String[]{"Catalan Opening", "Queen's Gambit (Declined)", "Reti (King's Indian)"},
				new String[]{"Semi-Slav", "Nimzo-Indian", "Queen's Indian"});
		register("clockmaker", ChessEngine.Style.POSITIONAL,
				new String[]{"Reti Opening", "Catalan Opening", "London System"},
				new String[]{"Nimzo-Indian", "Queen's Indian", "Semi-Slav"});
		register("geologist", ChessEngine.Style.DEFENSIVE,
				new String[]{"Van't Kruijs / King's Fianchetto", "Colle System", "Trompowsky Attack"},
				new String[]{"Caro-Kann (Two Knights)", "Caro-Kann (Panov-Botvinnik)", "Bogo-Indian"});
		register("herbalist", ChessEngine.Style.QUIET,
				new String[]{"London System", "Colle System", "Reti Opening"},
				new String[]{"Caro-Kann (Classical)", "Slav Defense", "Pirc Defense"});
		// Logged once all fourteen calls have returned, including when some were rejected and
		// warned about above.
		DradeNixMod.LOGGER.info("Registered chess personalities for all 14 Extra Villagers professions.");
	}
}
