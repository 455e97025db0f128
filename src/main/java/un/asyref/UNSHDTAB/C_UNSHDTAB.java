/*
 * Names for the shed table editor: key and column names, with a label for each, and the table and
 * event name pairs that are registered for historization. Also integer codes and the WDE working
 * date field name. Code, customs office, three names, four address lines, phone, fax, telex and
 * public flag make up the columns.
 */
package un.asyref.UNSHDTAB;

public interface C_UNSHDTAB {
	
	String SHD_COD = "SHD_COD"; 
	String CUO_COD = "CUO_COD"; 
	String SHD_NAM = "SHD_NAM"; 
	String SHD_NAM2 = "SHD_NAM2";
	String SHD_NAM3 = "SHD_NAM3";
	String SHD_ADR = "SHD_ADR"; 
	String SHD_AD2 = "SHD_AD2";
	String SHD_AD3 = "SHD_AD3";
	String SHD_CUO = "SHD_CUO"; 
	String SHD_AD4 = "SHD_AD4"; 
	String SHD_TEL = "SHD_TEL";
	String SHD_FAX = "SHD_FAX"; 
	String SHD_TLX = "SHD_TLX"; 
	String SHD_PUB = "SHD_PUB"; 
	String SHD_CAR = "UN_SHD_CAR";
	String SHD_CAR_EVENT = "SHD_CAR_EVENT";
	String SHD_CMP = "UN_SHD_CMP";
	String SHD_CMP_EVENT = "SHD_CMP_EVENT";
	String SHD_CUO_DESCRIPTION = "Customs office code";
	String SHD_COD_DESCRIPTION = "Transit shed code";
	String SHD_NAM_DESCRIPTION = "Transit shed name";
	String SHD_NAM_DESCRIPTION2 = "Transit shed name 2";
	String SHD_NAM_DESCRIPTION3 = "Transit shed name 3";
	String SHD_ADR_DESCRIPTION = "Address line 1";
	String SHD_AD2_DESCRIPTION = "Address line 2";
	String SHD_AD3_DESCRIPTION = "Address line 3";
	String SHD_AD4_DESCRIPTION = "Address line 4";
	String SHD_TEL_DESCRIPTION = "Telephone number";
	String SHD_FAX_DESCRIPTION = "Fax number";
	String SHD_TLX_DESCRIPTION = "Telex number";
	String SHD_PUB_DESCRIPTION = "Public flag";
	String VALID_FROM = "VALID_FROM";
	String VALID_TO = "VALID_TO";
	/**
	 * Same table name as the one the D_UNSHDDEC constructor uses; D_UNSHDTAB registers it with
	 * SHD_DEC_EVENT through define_Ht.
	 */
	String SHD_DEC = "UN_SHD_DEC";
	String SHD_DEC_EVENT = "SHD_DEC_EVENT";
	String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	String CUO_TAB = "UN_CUO_TAB";
	String COF_SHD = "UN_COF_SHD";
	String COF_SHD_EVENT = "COF_SHD_EVENT";
	int DO_PRINT = 1034;
	int COS_LOAD = 1125;
	int SHC_LOAD = 1160;
	int SHM_LOAD = 1225;
	int SHE_LOAD = 1329;
	int CUO_LOAD = 1429;
	
	String WDE = "WDE";

}
