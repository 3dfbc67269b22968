package gg.normetro.mining.tasks.granite;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.mining.SquireMinerConfig;
import gg.normetro.mining.model.Activity;
import gg.normetro.mining.model.GraniteArea;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDescriptor(
		name = "Mining",
		register = true
)
public class MineGranite extends Task
{
private final SquireMinerConfig config;
	private static String[] strings;
	private static int[] iArray;
private boolean mined;
private boolean firstCycle = iArray[0] != 0;

	// the number table has to be filled before the string table reads from it
	static {
		initIntTable();
		initStringTable();
	}
private static String decodeXorString(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);


		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIdx = iArray[2];
		for (char c : encoded.toCharArray()) {
			sb.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			keyIdx++;
		}
		return String.valueOf(sb);
	}	private static void initStringTable() {
		strings = new String[iArray[48]];
		
		strings[iArray[2]] = decryptWithDigestKey("", "");
		strings[iArray[0]] = decodeXorString("", "");
		strings[iArray[1]] = decodeXorString("", "");
		strings[iArray[7]] = decodeXorString("", "");
		strings[iArray[4]] = decryptWithDigestKey("", "");
		
		strings[iArray[22]] = decryptWithDigestKey("", "");
		strings[iArray[23]] = decodeXorString("", "");
		strings[iArray[25]] = decodeXorString("", "");
		strings[iArray[27]] = decryptWithDigestKey("", "");
		strings[iArray[29]] = decryptWithDigestKey("", "");
		
		strings[iArray[9]] = decryptDes("", "");
		
		strings[iArray[32]] = decryptDes("", "");
		strings[iArray[21]] = decodeXorString("", "");
		strings[iArray[34]] = decryptDes("", "");
		strings[iArray[37]] = decryptDes("", "");
		strings[iArray[38]] = decodeXorString("", "");
		
		strings[iArray[40]] = decryptWithDigestKey("", "");
		strings[iArray[41]] = decryptDes("", "");
		strings[iArray[42]] = decodeXorString("", "");
		strings[iArray[43]] = decryptDes("", "");
		strings[iArray[44]] = decryptDes("", "");
		strings[iArray[45]] = decryptWithDigestKey("", "");
		strings[iArray[46]] = decryptWithDigestKey("", "");
		strings[iArray[47]] = decryptDes("", "");
		
	}private static void initIntTable() {
		iArray = new int[49];
		iArray[0] = 1;
		iArray[1] = 2;
		iArray[2] = 0;
		iArray[3] = 1823;
		iArray[4] = 4;
		iArray[5] = 1825;
		iArray[6] = 1827;
		iArray[7] = 5 ^ 6;
		iArray[8] = 1829;
		iArray[9] = 10;
		iArray[10] = 5249;
		iArray[11] = 3165;
		iArray[12] = 2908;
		iArray[13] = 11387;
		iArray[14] = 2909;
		iArray[15] = 2910;
		iArray[16] = 3167;
		iArray[17] = 2911;
		iArray[18] = 3168;
		iArray[19] = 2912;
		iArray[20] = 3166;
		iArray[21] = 12;
		iArray[22] = 5;
		iArray[23] = 6;
		iArray[24] = 20364;
		iArray[25] = 7;
		iArray[26] = 23442;
		iArray[27] = 8;
		iArray[28] = 20358;
		iArray[29] = 9;
		iArray[30] = 20360;
		iArray[31] = 20362;
		iArray[32] = 11;
		iArray[33] = 10142;
		iArray[34] = 13;
		iArray[35] = 249;
		iArray[36] = 199;
		iArray[37] = 14;
		iArray[38] = 15;
		iArray[39] = 1939;
		iArray[40] = 16;
		iArray[41] = 17;
		iArray[42] = 18;
		iArray[43] = 19;
		iArray[44] = 20;
		iArray[45] = 21;
		iArray[46] = 22;
		iArray[47] = 23;
		iArray[48] = 24;
		
	}private static boolean intEquals(int a, int b) { return a == b; }private static boolean isNotNull(Object o) { return !isNull(o); }private static boolean intNotEquals(int a, int b) { return a != b; }private static boolean refNotEquals(Object a, Object b) { return a != b; }private static String decryptWithDigestKey(String encrypted, String keyText) {
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(iArray[1], key);
            byte[] base64Bytes = encrypted.getBytes(StandardCharsets.UTF_8);
            byte[] decoded = decoder.decode(base64Bytes);
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }private static boolean isNonZero(int i) { return !isZero(i); }private static boolean isZero(int i) { return i == 0; }@Inject
public MineGranite(final SquireMinerConfig config)
{
	this.config = config;
}
private static String decryptDes(String encrypted, String keyText) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), iArray[27]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(iArray[1], key);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }@Override
public boolean run()
{
		if(intLessThan(Inventory.getFreeSlots(), iArray[1])) {
			int[] mineIDs = new int[iArray[0]];
			mineIDs[iArray[2]] = iArray[3];
			if(isNonZero(Inventory.contains(mineIDs) ? 1 : 0)) {
				int[] mineIDz = new int[iArray[0]];
				mineIDz[iArray[2]] = iArray[3];
				Inventory.getFirst(mineIDz).interact(strings[iArray[2]]);
			}
		}
		Player player = Players.getLocal();
		if(refNotEquals(config.activity(), Activity.GRANITE)) {
			return iArray[2] != 0;
		}
	if(isNonZero(Inventory.isFull() ? 1 : 0)) {
			if(isNonZero(Inventory.contains(item -> item.getName().
					contains(strings[iArray[47]])) ? 1 : 0)) {
				Inventory.getFirst(item -> item.getName().
						contains(strings[iArray[46]])).interact(strings[iArray[0]]);
			}
			int[] mineID = new int[iArray[0]];
			mineID[iArray[2]] = iArray[3];
			if(isNonZero(Inventory.contains(mineID) ? 1 : 0)) {
				int[] mineIDz = new int[iArray[0]];
				mineIDz[iArray[2]] = iArray[3];
				Inventory.getFirst(mineIDz).interact(strings[iArray[1]]);
			}
		}
		int[] inventoryItems = new int[iArray[4]];
	inventoryItems[iArray[2]] = iArray[3];
	inventoryItems[iArray[0]] = iArray[5];
	inventoryItems[iArray[1]] = iArray[6];
	inventoryItems[iArray[7]] = iArray[8];
	if(isZero(Inventory.contains(inventoryItems) ? 1 : 0))
{
		firstCycle = iArray[0] != 0;
	return iArray[2] != 0;
}
	if(isZero(Movement.isRunEnabled() ? 1 : 0) && intGreaterThan(Movement.getRunEnergy(), iArray[9]))
{
	Movement.toggleRun();
	return iArray[2] != 0;
}
	if(isNonZero(Dialog.canContinue() ? 1 : 0))
{
	Dialog.continueSpace();
	return iArray[2] != 0;
}
	if(isZero(Inventory.isFull() ? 1 : 0) && isNotNull(player) &&
		(!isNonZero(player.isAnimating()
			? 1 : 0) || !intNotEquals(Players.getLocal().getAnimation(), iArray[10])))
{
	final WorldPoint firstSpot = new WorldPoint(iArray[11], iArray[12], iArray[2]);
	int[] firstSpotRockIds = new int[iArray[0]];
	firstSpotRockIds[iArray[2]] = iArray[13];
	List<TileObject> firstSpotRocks = TileObjects.getAt(firstSpot, firstSpotRockIds);
	final WorldPoint firstWalkSpot = new WorldPoint(iArray[11], iArray[14], iArray[2]);
	int[] firstWalkSpotRockIds = new int[iArray[0]];
	firstWalkSpotRockIds[iArray[2]] = iArray[13];
	List<TileObject> firstWalkSpotRocks = TileObjects.getAt(firstWalkSpot, firstWalkSpotRockIds);
	final WorldPoint walkUpSpot = new WorldPoint(iArray[11], iArray[15], iArray[2]);
	int[] walkUpSpotRockIds = new int[iArray[0]];
	walkUpSpotRockIds[iArray[2]] = iArray[13];
	List<TileObject> walkUpSpotRocks = TileObjects.getAt(walkUpSpot, walkUpSpotRockIds);
	final WorldPoint secondSpot = new WorldPoint(iArray[16], iArray[17], iArray[2]);
	int[] secondSpotRockIds = new int[iArray[0]];
	secondSpotRockIds[iArray[2]] = iArray[13];
	List<TileObject> secondSpotRocks = TileObjects.getAt(secondSpot, secondSpotRockIds);
	TileObject graniteRock = TileObjects.
			getNearest(object -> {
				
				{
				if(intEquals(object.getId(), iArray[13]) && isNonZero(GraniteArea.SOUTH_FOUR.
						contains(object.getWorldLocation()) ? 1 : 0)) {
					return iArray[0] != 0;
				}
				
				}
				return iArray[2] != 0;
			});
	if(isNull(graniteRock))
{
	Walker.
			walkTo(new WorldPoint(iArray[18], iArray[19], iArray[2]));
	return iArray[2] != 0;
	}	if(isZero(Reachable.isInteractable(graniteRock) ? 1 : 0))
{
	Walker.walkTo(new WorldPoint(iArray[18], iArray[19], iArray[2]));
	"".length();
	return iArray[2] != 0;
}
		if(isNonZero(firstCycle
			? 1 : 0) && isNonZero(Players.getLocal().isAnimating() ? 1 : 0))
{
	return iArray[2] != 0;
}
final WorldPoint cycleStartSpot = new WorldPoint(iArray[20], iArray[12], iArray[2]);
		if(isZero(firstWalkSpotRocks.isEmpty() ? 1 : 0) && ((isNonZero(getPlayerLocation().equals(cycleStartSpot
				) ? 1 : 0) && !isZero(mined ? 1 : 0)) || !isZero(firstCycle ? 1 : 0) ||
				intGreaterThan(cycleStartSpot.
						distanceTo2D(getPlayerLocation()), iArray[21])))
{
	sleep(iArray[22]);
	mined = iArray[2] != 0;
	premineTask();
	firstWalkSpotRocks.get(iArray[2]).interact(strings[iArray[7]]);
	return iArray[2] != 0;
}
		else if(isNonZero(getPlayerLocation().equals(new WorldPoint(iArray[20], iArray[14], iArray[2])
			) ? 1 : 0) && isNonZero(mined ? 1 : 0) && isZero(walkUpSpotRocks.isEmpty() ? 1 : 0))
{
	mined = iArray[2] != 0;
	firstCycle = iArray[2] != 0;
	premineTask();
	walkUpSpotRocks.get(iArray[2]).interact(strings[iArray[4]]);
	return iArray[2] != 0;
}
		else if(isNonZero(getPlayerLocation().equals(new WorldPoint(iArray[20]
					, iArray[15], iArray[2])) ? 1 : 0) && isNonZero(mined ? 1 : 0) && isZero(secondSpotRocks.isEmpty() ? 1 : 0))
{
	mined = iArray[2] != 0;
	firstCycle = iArray[2] != 0;
	premineTask();
	secondSpotRocks.get(iArray[2]).interact(strings[iArray[22]]);
	return iArray[2] != 0;
}
		else
		if(isNonZero(getPlayerLocation().equals(new WorldPoint(iArray[16]
					, iArray[15], iArray[2])) ? 1 : 0) && isNonZero(mined ? 1 : 0) && isZero(firstSpotRocks.isEmpty() ? 1 : 0))
		{
	mined = iArray[2] != 0;
	firstCycle = iArray[2] != 0;
	premineTask();
	firstSpotRocks.get(iArray[2]).interact(strings[iArray[23]]);
	return iArray[2] != 0;
}
	return iArray[0] != 0;
	}
	
	return iArray[2] != 0;
}
@Subscribe
public void onChatMessage(ChatMessage event)
{
	final String message = event.getMessage();
	System.out.println(message);
	if (isNonZero(message.contains(strings[iArray[40]]) ? 1 : 0))
	{
		mined = iArray[0] != 0;
		if (isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
			sleep(iArray[0]);
		} else {
			sleep(iArray[1]);
		}
		System.out.println(strings[iArray[41]]);
	}
	if (isNonZero(message.contains(strings[iArray[42]]) ? 1 : 0)) {
		firstCycle = iArray[2] != 0;
	}
	if (isNonZero(message.contains(strings[iArray[43]]) ? 1 : 0)) {
		firstCycle = iArray[0] != 0;
	}

}
private void premineTask() {
		int[] mineIDs = new int[iArray[0]];
		mineIDs[iArray[2]] = iArray[24];
		if(isNonZero(Inventory.contains(mineIDs) ? 1 : 0)) {
			int[] mineIDz = new int[iArray[0]];
			mineIDz[iArray[2]] = iArray[24];
			Inventory.getFirst(mineIDz).interact(strings[iArray[25]]);
		}
		int[] clueIDs0 = new int[iArray[0]];
		clueIDs0[iArray[2]] = iArray[26];
		if(isNonZero(Inventory.contains(clueIDs0) ? 1 : 0)) {
			int[] clueIDs0z = new int[iArray[0]];
			clueIDs0z[iArray[2]] = iArray[26];
			Inventory.getFirst(clueIDs0z).interact(strings[iArray[27]]);
		}
		int[] clueIDs = new int[iArray[0]];
		clueIDs[iArray[2]] = iArray[28];
		if(isNonZero(Inventory.contains(clueIDs) ? 1 : 0)){
			int[] clueIDsz = new int[iArray[0]];
			clueIDsz[iArray[2]] = iArray[28];
			Inventory.getFirst(clueIDsz).interact(strings[iArray[29]]);
		}
		int[] clueIDs1 = new int[iArray[0]];
		clueIDs1[iArray[2]] = iArray[30];
		if(isNonZero(Inventory.contains(clueIDs1) ? 1 : 0)){
			int[] clueIDs1z = new int[iArray[0]];
			clueIDs1z[iArray[2]] = iArray[30];
			Inventory.getFirst(clueIDs1z).interact(strings[iArray[9]]);
		}
		int[] clueIDs2 = new int[iArray[0]];
		clueIDs2[iArray[2]] = iArray[31];
		if(isNonZero(Inventory.contains(clueIDs2) ? 1 : 0)){
			int[] clueIDs2z = new int[iArray[0]];
			clueIDs2z[iArray[2]] = iArray[31];
			Inventory.getFirst(clueIDs2z).interact(strings[iArray[32]]);
		}
		int[] clueIDs6 = new int[iArray[0]];
		clueIDs6[iArray[2]] = iArray[24];
		if(isNonZero(Inventory.contains(clueIDs6) ? 1 : 0)){
			int[] clueIDs6z = new int[iArray[0]];
			clueIDs6z[iArray[2]] = iArray[24];
			Inventory.getFirst(clueIDs6z).interact(strings[iArray[21]]);
		}
		int[] clueIDs7 = new int[iArray[0]];
		clueIDs7[iArray[2]] = iArray[33];
		if(isNonZero(Inventory.contains(clueIDs7) ? 1 : 0)) {
			int[] clueIDs7z = new int[iArray[0]];
			clueIDs7z[iArray[2]] = iArray[33];
			Inventory.getFirst(clueIDs7z).interact(strings[iArray[34]]);
		}
		int[] clueIDs8 = new int[iArray[0]];
		clueIDs8[iArray[2]] = iArray[35];
		if(isZero(Inventory.contains(clueIDs8) ? 1 : 0)) {
			int[] clueIDs9 = new int[iArray[0]];
			clueIDs9[iArray[2]] = iArray[36];
			if (isNonZero(Inventory.contains(clueIDs9) ? 1 : 0)) {
				int[] cl = new int[iArray[0]];
				cl[iArray[2]] = iArray[36];
				Inventory.getFirst(cl).interact(strings[iArray[37]]);
			}
		}
		if(isNonZero(Inventory.contains(item -> item.getName().
				contains(strings[iArray[45]])) ? 1 : 0)) {
			Inventory.getFirst(item -> item.getName().
					contains(strings[iArray[44]])).interact(strings[iArray[38]]);
		}
		int[] clueIDs10 = new int[iArray[0]];
		clueIDs10[iArray[2]] = iArray[35];
		if(isNonZero(Inventory.contains(clueIDs10) ? 1 : 0)) {
			Inventory.getFirst(clueIDs10).
					useOn(Inventory.getFirst(iArray[39]));
		}

	}private static boolean isNull(Object o) { return o == null; }private WorldPoint getPlayerLocation() {
		return Players.getLocal().getWorldLocation();
	}private static boolean intGreaterThan(int a, int b) { return a > b; }private static boolean intLessThan(int a, int b) { return a < b; }}
