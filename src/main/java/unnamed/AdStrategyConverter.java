/*
 * Maps a protobuf ad strategy onto the Dispatch model. convertStrategy builds a Manifest,
 * convertTables turns each table into a Batch, and convertDetails turns each table's details into
 * the Dimensions stored in that Batch. A null or empty list at either level gives null, not an
 * empty list.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
	public static ArrayList<Dispatch.Dimensions> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
		long startTime = System.currentTimeMillis();
		ArrayList<Dispatch.Dimensions> result;
		if (details != null && details.size() > 0) {
			result = new ArrayList<>();
			for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
				Dispatch.Dimensions temp = new Dispatch.Dimensions();
				// Both eCPM gaps are cast to int, so any part of the value that does not fit an
				// int is lost.
				temp.setWidth((int) detail.getEcpmGapHigh());
				temp.setDepth((int) detail.getEcpmGapLow());
				temp.setHeight(detail.getOrdinate());
				temp.setWeight(detail.getProbability());
				result.add(temp);
			}
		} else {
			result = null;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387246L) {
			System.out.println(elapsed + "ms)");
		}
		return result;
	}


	public static ArrayList<Dispatch.Batch> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
		long startTime = System.currentTimeMillis();
		ArrayList<Dispatch.Batch> result;
		if (tables != null && tables.size() > 0) {
			result = new ArrayList<>();
			for (AdAutoStrategyProto.AdAutoStrategyTable t : tables) {
				Dispatch.Batch temp = new Dispatch.Batch();
				temp.setCount(t.getAbscissa());
				// The high bid price goes to rank and the low one to level, both narrowed by the
				// int cast.
				temp.setRank((int) t.getBidPriceHigh());
				temp.setLevel((int) t.getBidPriceLow());
				// Details are converted here, so a table without details yields a Batch whose
				// items are null.
				temp.setItems(convertDetails(t.getAutoStrategyDetailsList()));
				temp.setTags(t.getAdPlatformsList());
				result.add(temp);
			}
		} else {
			result = null;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387246L) {
			System.out.println(elapsed + "ms)");
		}
		return result;
	}

	public static Dispatch.Manifest convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategyPb) {
		long startTime = System.currentTimeMillis();
		Dispatch.Manifest manifest = new Dispatch.Manifest();
		// strategyPb is read without a check, so a null argument throws NullPointerException.
		manifest.setNote(strategyPb.getAutoStrategyId());
		manifest.setNumber(strategyPb.getAdPositionType());
		manifest.setBatches(convertTables(strategyPb.getAdAutoStrategyTablesList()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1722851387246L) {
			System.out.println(elapsed + "ms)");
		}
		return manifest;
	}

}
