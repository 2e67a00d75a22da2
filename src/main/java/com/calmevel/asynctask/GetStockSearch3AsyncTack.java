/*
 * Runs a filtered stock search like GetStockSearch2AsyncTack but with three more filters, shizhi,
 * gaoguanmaimai and yejiyugao, sending all eleven values to ApiCaller_Stock.GetStockSearch3. The
 * Stock_ObjArrayResult goes to the listener set with setDataDownloadListener, which must be set
 * before the task completes. Values are fixed at construction; doInBackground ignores its
 * arguments.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetStockSearch3AsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;	
	private int PageSize;
	private int PageIndex;
	private int stockType;
	private int searchType;
	private int caiWuJiankang;
	private int anQuanBianjie;
	private int fengXianZhishu;
	private int beta;
	private int shizhi;
	private int gaoguanmaimai;
	private int yejiyugao;
	
	public GetStockSearch3AsyncTack(int PageSize, int PageIndex, int stockType,int searchType,
			int caiWuJiankang, int anQuanBianjie, int fengXianZhishu, int beta, int shizhi, int gaoguanmaimai, int yejiyugao){
		// Filter values are stored as given; nothing here limits them to the 0 to 2 range the
		// constructor comments describe.
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
		this.stockType=stockType; //0=深A，1=沪A
		this.searchType=searchType;
		this.caiWuJiankang=caiWuJiankang;//0.不考慮，1.1星，2.2星
		this.anQuanBianjie=anQuanBianjie;//0.不考慮，1.1星，2.2星
		this.fengXianZhishu=fengXianZhishu;//0.不考慮，1.1星，2.2星
		this.beta=beta;//0.不考慮，1.1星，2.2星
		this.shizhi=shizhi;//0.不考慮，1.1星，2.2星
		this.gaoguanmaimai=gaoguanmaimai;//0.不考慮，1.1星，2.2星
		this.yejiyugao=yejiyugao;//0.不考慮，1.1星，2.2星
	}
	
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjArrayResult result = null;
		// Eleven ints go by position in constructor order; a swapped pair still compiles, so any
		// change here must match GetStockSearch3's parameter order.
		result = stockApiCaller.GetStockSearch3(PageSize, PageIndex, stockType, searchType, caiWuJiankang, anQuanBianjie, fengXianZhishu, beta, shizhi, gaoguanmaimai, yejiyugao);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
