/*
 * Keeps an ordered list of candidate server addresses, each an address with an optional Host
 * header value, and finds one that answers. verify tries the addresses in list order with an HTTP
 * GET. The first reply that parses as JSON and holds a "common-list" array replaces the whole
 * list, with the address that answered moved to the front. buildFromString and toString load and
 * save the list as a JSON array, so a list that worked before can be stored and restored.
 */
package com.ta2.sdk;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddressService {
	
	private static final String JSON_ADDR 		= "addr";
	private static final String JSON_HOST 		= "host";
	private static final String JSON_COMMON_LIST= "common-list";
	
	/**
	 * The order of this list is the order in which verify tries addresses; verify and
	 * buildFromString replace it whole rather than editing it.
	 */
	private ArrayList<HttpAddressExt> allAddress_;
	
	public AddressService(){
		allAddress_ = new ArrayList<HttpAddressExt>();
	}
	
	/**
	 * An entry is added only if no existing entry isEqual to it, so calling this twice with the
	 * same pair leaves one entry.
	 */
	public void addVerifyAddress(String addr, String host){
		HttpAddressExt newAddr = new HttpAddressExt(addr, host);
		boolean bExisted = false;
		
		for (HttpAddressExt it : allAddress_)
		{
			if (it.isEqual(newAddr))
			{
				bExisted = true;
				break;
			}
		}
		
		if (!bExisted)
			allAddress_.add(newAddr);			
	}
	
	public String verify(){		
		//先保存一份拷贝，避免出现未知情况导致的修改
		ArrayList<HttpAddressExt> localCopy = new ArrayList<HttpAddressExt>();
		localCopy.addAll(allAddress_);
		
		for (HttpAddressExt it : localCopy)
		{
			try {
				String result = "";
				// An empty host sends the request with no extra header; otherwise the host is sent
				// as the Host header.
				if (!it.getHost().isEmpty())
				{
					result = HttpUtil.httpGetResult(it.getHttpAddress(), "Host", it.getHost());
				}
				else
				{
					result = HttpUtil.httpGetResult(it.getHttpAddress(), null, null);
				}
				
				ArrayList<HttpAddressExt> newSrvList = new ArrayList<HttpAddressExt>();
				// A reply that is not JSON or has no "common-list" array throws JSONException,
				// which is caught below so the next address is tried.
				JSONArray jsSrvList = new JSONObject(result).getJSONArray(JSON_COMMON_LIST);
				for (int j=0; j<jsSrvList.length(); j++)
				{					
					HttpAddressExt newAddr = new HttpAddressExt();					
					newAddr.buildFrom(jsSrvList.getJSONObject(j));					
					newSrvList.add(newAddr);
				}
				
				//删除相同地址
				for (int j=0; j<newSrvList.size(); j++)
				{
					// The j-- undoes the index step after a removal, so the item that shifts into
					// slot j is still checked. For example, with [it, it, x], j=0 removes one, j
					// drops to -1 then rises to 0, and the second copy is removed too.
					if (newSrvList.get(j).isEqual(it))
						newSrvList.remove(j--);
				}
				
				//最后一次验证成功，提前至首位
				newSrvList.add(0, it);
				
				//保存新表
				allAddress_ = newSrvList;
				
				// The raw reply body is returned to the caller.
				return result;
			}  catch (JSONException e) {
				// A failed address is skipped. If every address fails, the method returns "" and
				// the list keeps its old contents.
				e.printStackTrace();
			}
			catch (ClientProtocolException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return "";
	}
	
	public void buildFromString(String jsSrc){
		ArrayList<HttpAddressExt> local = new ArrayList<HttpAddressExt>();
		try {
			JSONArray jsList = new JSONArray(jsSrc);
			for (int i=0; i<jsList.length(); i++)
			{				
				HttpAddressExt newIt = new HttpAddressExt();
				newIt.buildFrom(jsList.getJSONObject(i));
				
				local.add(newIt);
			}
		
			// The list is replaced only after every entry has parsed, so any error leaves the old
			// list as it was.
			allAddress_ = local;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String toString(){
		// Returns "" if building the JSON throws; an empty list gives "[]".
		String rtv = "";
		JSONArray jsList = new JSONArray();
		try {
			for (HttpAddressExt it : allAddress_)
			{
				JSONObject jsNode = new JSONObject();
				jsNode.put(JSON_ADDR, it.getAddress());
				jsNode.put(JSON_HOST, it.getHost());
				
				jsList.put(jsNode);
			}
			
			rtv = jsList.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rtv;
	}	
}
