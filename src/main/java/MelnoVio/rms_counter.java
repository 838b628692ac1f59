package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Saved values, one record store a name, so they outlive the MIDlet.
 */
public class rms_counter {

	/**
	 * What was stored under name, or "" when nothing was.
	 */
	static String Get(String name) {
		String value = "";
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			if (rs.getNumRecords() > 0) {
				// The value lives in record 1, the first ID a store gives; the bytes use the
				// platform's default encoding both ways.
				value = new String(rs.getRecord(1));
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	static void Set(String name, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if (rs.getNumRecords() > 0) {
				// Overwritten in place, so the store never holds more than one record.
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
