/*
 * Names the warehouse table's fields and their display titles. It also names the two tables whose
 * history follows it, UN_COF_WHS and UN_WHS_CMP, each with its own event name. UN_WHS_CMP is the
 * document name that D_UNWHSCMP uses.
 */
package un.asyref.UNWHSTAB;

public interface C_UNWHSTAB {

	String WHS_COD="WHS_COD";
	String WHS_NAM="WHS_NAM";
	String WHS_NAM2="WHS_NAM2";
	String WHS_NAM3="WHS_NAM3";
	String WHS_CUO="WHS_CUO";
	String WHS_ADR="WHS_ADR";
	String WHS_AD2="WHS_AD2";
	String WHS_AD3="WHS_AD3";
	String WHS_AD4="WHS_AD4";
	String WHS_TEL="WHS_TEL";
	String WHS_FAX="WHS_FAX";
	String WHS_TLX="WHS_TLX";
	String WHS_PUB="WHS_PUB";
	
		
	String WHS_COD_TITLE="Warehouse code";

	String WHS_NAM_TITLE="Warehouse name";
	String WHS_NAM_TITLE2="Warehouse name 2";
	String WHS_NAM_TITLE3="Warehouse name 3";
	
	String WHS_ADR_TITLE="Address line 1";
	String WHS_AD2_TITLE="Address line 2";
	String WHS_AD3_TITLE="Address line 3";
	String WHS_AD4_TITLE="Address line 4";
	
	String WHS_TEL_TITLE="Telephone number";
	String WHS_FAX_TITLE="Fax number";
	String WHS_TLX_TITLE="Telex number";
	String WHS_PUB_TITLE="Public flag";
	
	String VALID_FROM="VALID_FROM";
	String VALID_TO="VALID_TO";
	
	String COF_WHS="UN_COF_WHS";
	String COF_WHS_EVENT="COF_WHS_EVENT";
	
	String WHS_CMP="UN_WHS_CMP";
	String WHS_CMP_EVENT="WHS_CMP_EVENT";
	
	/**
	 * 0x00000412 is 1034, the same DO_PRINT value as in C_UNWHSCMP.
	 */
	int DO_PRINT=0x00000412;
	int COW_LOAD=0x00000465;
	int WHC_LOAD=0x00000466;
}
