/*
 * Checks that the lookup opened from the Form's SHD_COD lists only the seeded sheds valid at the
 * work date, in stored order.
 */
package un.asyref.UNSHDDEC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.asyref.Rows.open;
import static un.asyref.Rows.seed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Server;

class ShedLookupTest {

	@BeforeEach
	void emptyStore() {
		Server.clear();
	}

	@Test
	void shedLookupListsOnlyTheShedsValidAtTheWorkDate() {
		seed("[UN_SHD_TAB]\nSHD_COD|VALID_FROM|VALID_TO\nOLD|2000-01-01|2001-01-01\n"
				+ "ENDS|2020-01-01|2080-01-01\nLAST|2020-01-01|TODAY\nOPEN|2020-01-01|\nLATE|2090-01-01|");
		D_UNSHDDEC links = open(new D_UNSHDDEC());
		List<Object> listed = new ArrayList<>();
		for (Map<String, Object> shed : links.openLookup(links.ds("Form").de("SHD_COD"), "UN_SHD_TAB"))
			listed.add(shed.get("SHD_COD"));
		// OLD has ended and LATE starts in 2090. LAST ends today and is still listed, since its
		// end day counts.
		assertEquals(List.of("ENDS", "LAST", "OPEN"), listed);
	}
}
